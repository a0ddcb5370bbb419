/*
 * Tests the lesson-entry dialog and GroupClassActivity with its audit subclass after logging in
 * and granting camera, audio and storage permissions. Most tests build the activity from
 * classIntent and wait in openLoaded until the student strip has children, which marks the lesson
 * data as loaded. They then drive the board by calling onBoardTag with tags such as sendStar and
 * classOver and check dialogs, toasts and whether the activity finishes. One test first downloads
 * and unpacks the courseware as a caller would before entering, and one points the server setting
 * at a closed port for a single call.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.GetCourseZipBean;
import com.alvilio.baselibs.utils.ZipUtil;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.classroom.ClassOverStarDialog;
import com.kk.alvilio.activity.classroom.PointerDialog;
import com.kk.alvilio.activity.classroom.general.EnterClassDialog;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.config.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Entering a lesson, the small-group classroom and the parent's audit with the stars
 * and end-of-class dialogs, against the backend stand-in. Seeded lessons: 2001 one-to-one in
 * ten minutes, 2009 the group class in two days (with Lily), 2011 the group class two days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        // The permission test below denies the camera after these grants, overriding this grant
        // for that test only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the extras GroupClassActivity reads: seeded teacher 503, five award stars and class
     * type 2; only periodId changes between tests.
     */
    private static Intent classIntent(Class<?> screen, int periodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("periodId", periodId);
        intent.putExtra("teacherId", 503);
        intent.putExtra("teacherName", "Cleo Martin");
        intent.putExtra("awardStar", 5);
        intent.putExtra("classType", 2);
        return intent;
    }

    /**
     * Returns once the student layout has at least one child; for the seeded lesson 2009 it holds
     * two.
     */
    private static GroupClassActivity openLoaded(Intent intent, Class<? extends GroupClassActivity> screen) {
        final GroupClassActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.idleUntil(() -> ((LinearLayout) activity.findViewById(R.id.layout_group_class_students)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void enterClassDialogOpensTheClassroomOnceThePermissionsAreThere() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Lesson 2001 with teacher 501 and 5 stars; the teacher and star texts checked below are
        // formatted from these arguments.
        EnterClassDialog dialog = new EnterClassDialog(host, R.style.Theme_Dialog_From_Bottom, 2001, 1, 501, "Anna Reed", 5);
        final AtomicBoolean asked = new AtomicBoolean();
        dialog.setOnEnterClassDialogListener(() -> asked.set(true));
        dialog.show();
        assertEquals("Teacher: Anna Reed", ((TextView) dialog.findViewById(R.id.text_enter_class_teacher)).getText().toString());
        assertEquals("Finish the lesson to get 5 stars", ((TextView) dialog.findViewById(R.id.text_enter_class_star)).getText().toString());

        // Clicking enter only calls the listener; the classroom itself is started by enterClass.
        dialog.findViewById(R.id.text_enter_class).performClick();
        assertTrue(asked.get());
        // the host checks camera and microphone, then enters
        dialog.enterClass();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2001, next.getIntExtra("periodId", 0));
        assertEquals("Anna Reed", next.getStringExtra("teacherName"));
        // Entering both starts GroupClassActivity with the lesson's extras and dismisses the
        // dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void groupClassLoadsTheLessonWithItsDownloadedCourseware() throws Exception {
        // what the timetable does first: ask for the courseware zip, download and unpack it
        final AtomicReference<GetCourseZipBean> zip = new AtomicReference<>();
        // Requests the courseware zip with arguments 1 and 1012; 1012 matches the lesson id in the
        // class log name checked in a later test.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getCourseZip(1, 1012), new ModelCallBack<GetCourseZipBean>() {
            @Override
            public void onSuccess(GetCourseZipBean model) {
                zip.set(model);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> zip.get() != null);
        GetCourseZipBean.DataBean data = zip.get().getData();
        File zipFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "course.zip");
        // The zip is copied in 4 KB chunks with plain URL streams into the cache directory,
        // outside the app's HTTP client.
        try (InputStream in = new URL(data.getZipUrl()).openStream(); OutputStream out = new FileOutputStream(zipFile)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // The unpack folder is the word cache dir followed by the answer's lesson id and update
        // value, so a lesson with a different update lands in its own folder.
        String courseDir = Util.getWordCacheDir(RuntimeEnvironment.getApplication()) + "/" + data.getLessonId() + "/" + data.getUpdate() + "/";
        ZipUtil.unzip(zipFile.getPath(), courseDir);

        Intent intent = classIntent(GroupClassActivity.class, 2009);
        intent.putExtra("getCourseZipBean", data);
        GroupClassActivity activity = openLoaded(intent, GroupClassActivity.class);

        assertEquals("Unit 12: Sports", ((TextView) activity.findViewById(R.id.text_group_class_title)).getText().toString());
        LinearLayout students = (LinearLayout) activity.findViewById(R.id.layout_group_class_students);
        // Lesson 2009 is seeded with two students; the first row shows name and star count as "Tom
        // ★120".
        assertEquals(2, students.getChildCount());
        assertEquals("Tom ★120", ((TextView) students.getChildAt(0)).getText().toString());
        String board = shadowOf((WebView) activity.findViewById(R.id.web_group_class)).getLastLoadedUrl();
        // The board page must come from the configured local server and carry the period, the
        // student role and a course path in its query.
        assertTrue(board, board.startsWith(System.getProperty(LocalServer.PROPERTY)));
        assertTrue(board, board.contains("periodId=2009") && board.contains("role=student") && board.contains("coursePath="));
        // the video runs on the RTC stand-in, which has no media server
        assertEquals("Video is not available", ((TextView) activity.findViewById(R.id.text_group_class_state)).getText().toString());
    }

    @Test
    public void starsFromTheBoardShowAndTheEndOfClassUploadsTheLog() throws Exception {
        GroupClassActivity activity = openLoaded(classIntent(GroupClassActivity.class, 2009), GroupClassActivity.class);
        // The logged-in child's user id; a sendStar tag addressed to it leads to the star dialog
        // with the child's name.
        int me = CommCache.getUserInfo().getUserId();

        // The star dialog appears only after asynchronous work, hence the wait for PointerDialog.
        activity.onBoardTag("sendStar:" + me);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PointerDialog);
        // the star slides in with the child's name
        assertEquals("Tom", ((TextView) activity.findViewById(R.id.tv_nickName)).getText().toString());

        // For a student, classOver shows ClassOverStarDialog at once, and closing it finishes the
        // activity.
        activity.onBoardTag("classOver");
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over instanceof ClassOverStarDialog);
        over.findViewById(R.id.close).performClick();
        TestBackend.idleUntil(activity::isFinishing);

        // the class log goes to the upload stand-in under lessonId_periodId.zip
        final String log = System.getProperty(LocalServer.PROPERTY) + "/classlog/" + me + "/1012_2009.zip";
        // Polls with a plain GET until the log exists; status returns -1 on any connection error,
        // so a request that fails just keeps the wait going.
        TestBackend.idleUntil(() -> status(log) == 200);
    }

    /** A star whose refresh cannot reach the server leaves the lesson going. */
    @Test
    public void aStarWhoseRefreshFailsKeepsTheClassroomOpen() {
        GroupClassActivity activity = openLoaded(classIntent(GroupClassActivity.class, 2009), GroupClassActivity.class);
        String server = System.getProperty(LocalServer.PROPERTY);
        // Port 1 on the loopback address refuses connections here, so the star's refresh call
        // fails.
        System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:1");
        // the app reads the server into its settings once; read it again for this call only
        ReleaseConfig.mApiConfig.setHeaderUrl();
        // The finally block restores the server and re-reads it even if the call throws, so later
        // tests reach the local backend again.
        try {
            activity.onBoardTag("sendStar:" + CommCache.getUserInfo().getUserId());
            // letCallsArrive returns only once no call runs and the main looper is idle, so
            // isFinishing is checked after the failure has been handled.
            TestBackend.letCallsArrive();
        } finally {
            System.setProperty(LocalServer.PROPERTY, server);
            ReleaseConfig.mApiConfig.setHeaderUrl();
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAuditIsReadOnlyAndEndsWithoutStars() {
        GroupClassActivity activity = openLoaded(classIntent(GroupClassAuditActivity.class, 2009), GroupClassAuditActivity.class);
        String board = shadowOf((WebView) activity.findViewById(R.id.web_group_class)).getLastLoadedUrl();
        // The audit subclass loads the board with role=audit instead of role=student.
        assertTrue(board, board.contains("role=audit"));

        activity.findViewById(R.id.image_group_class_chat).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        assertTrue(chat instanceof ClassChatDialog);
        // The chat input is disabled for an auditor; the chat dialog is dismissed before classOver
        // is sent.
        assertFalse(chat.findViewById(R.id.et_input).isEnabled());
        chat.dismiss();

        activity.onBoardTag("classOver");
        // For an audit, classOver shows a toast and finishes directly, with no star dialog.
        assertEquals("The class is over", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ClassOverStarDialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLessonTheServerDoesNotKnowClosesTheClassroom() {
        // Period 9999 is not seeded, so no students ever appear; openLoaded is skipped and the
        // test waits for the activity to finish.
        GroupClassActivity activity = Robolectric.buildActivity(GroupClassActivity.class, classIntent(GroupClassActivity.class, 9999)).setup().get();
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals("Could not open the classroom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutCameraAndMicrophoneTheClassroomAsksAndClosesWhenRefused() {
        // Only the camera is denied, which is enough for the classroom to ask for permissions on
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        GroupClassActivity activity = Robolectric.buildActivity(GroupClassActivity.class, classIntent(GroupClassActivity.class, 2009)).setup().get();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The result is delivered by hand with grant result -1, the value of
        // PackageManager.PERMISSION_DENIED, and the activity must finish.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the HTTP status of a GET for url, or -1 when connecting or reading fails; the
     * connection is disconnected in both cases.
     */
    private static int status(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
