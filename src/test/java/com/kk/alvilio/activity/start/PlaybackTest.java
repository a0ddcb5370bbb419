/*
 * Tests the playback tab of the main screen against the seeded lessons: the list order, which
 * replay screen each kind of row opens, a row's review label, and the preview flow from a
 * teacher's comment to the game screen. The config gives a tall 400 by 1600 dp screen. lessons
 * also forces a 1000 by 20000 pixel layout, because a RecyclerView only has child views for rows
 * that fit. showPlaybackTab opens the main screen, switches tab and waits until the first lesson
 * row is bound. openPlaybackTab logs in first.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.FeedbackGsonBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.comment.TeacherComment1v1Activity;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.activity.main.PlaybackFragment;
import com.kk.alvilio.activity.playback.GroupPlayBackActivity;
import com.kk.alvilio.activity.playback.PlayActivityLan;
import com.kk.alvilio.activity.playback.PlayBackActivity;
import com.kk.alvilio.activity.publicclass.PublicClassPlaybackActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The second tab lists the finished lessons, newest first, each replayed on the screen of its
 * kind and labelled by whether its review was done; the preview chosen on a teacher's comment
 * runs on this tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PlaybackTest {

    /**
     * The Robolectric application, used for strings, bound services and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theFinishedLessonsAreListedNewestFirst() throws Exception {
        View tab = openPlaybackTab();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.xrv_android);
        // The toolbar title confirms that this is the finished-lessons list.
        assertEquals(app.getString(R.string.has_subjects), text(tab.findViewById(R.id.text_toolbar_center)));
        // The first row must be the newest lesson.
        assertEquals("Unit 10: Clothes", firstSubject(list));
    }

    @Test
    public void thePreviewChosenOnTheTeachersCommentRunsTheLessonsGames() throws Exception {
        // the host runs the downloader's service, as a device does
        Intent download = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Robolectric binds nothing by default; this makes bindService to the downloader's service
        // connect to the binder of a service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(download.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, download).create().get().onBind(download));
        RecyclerView list = (RecyclerView) openPlaybackTab().findViewById(R.id.xrv_android);
        // The first lesson's teacher comment row starts the comment screen.
        firstLesson(list).findViewById(R.id.layout_playback_item_teacher_comment).performClick();
        Intent comment = Screens.started(TeacherComment1v1Activity.class);
        // Robolectric does not launch started activities, so the test opens the comment screen
        // with the intent it recorded.
        TeacherComment1v1Activity screen = Screens.open(TeacherComment1v1Activity.class, comment);
        Screens.tap(screen, R.id.text_preview);
        // on a mobile network the download is confirmed first
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The game screen starts only after the download, so the test waits for the start.
        Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getIntExtra falls back to 0, so a missing unitId fails; 1010 is the unit the review
        // report below also uses.
        assertEquals(1010, Screens.started(GameActivity.class).getIntExtra("unitId", 0));
    }

    @Test
    public void eachFinishedLessonReplaysOnTheScreenOfItsKind() throws Exception {
        List<View> rows = lessons((RecyclerView) openPlaybackTab().findViewById(R.id.xrv_android));
        // newest first: a one-to-one lesson in the app, a group lesson, a boutique (public) lesson, one held on Zoom
        Class<?>[] screens = {PlayBackActivity.class, GroupPlayBackActivity.class, PublicClassPlaybackActivity.class,
            PlayActivityLan.class};
        // Four rows, each matched to the screen at the same index.
        assertEquals(screens.length, rows.size());
        for (int i = 0; i < screens.length; i++) {
            rows.get(i).findViewById(R.id.layout_playback_item2_playback).performClick();
            // The cast is unchecked; the array holds only activity classes.
            Screens.started((Class<? extends Activity>) screens[i]);
        }
    }

    @Test
    public void aRowReadsReviewedOnceItsReviewSetIsReported() throws Exception {
        TestBackend.logIn(app);
        // the review game of "Unit 10: Clothes" reports its stars as the game screen does
        AtomicReference<Object> answer = new AtomicReference<>();
        // The report is posted straight through the HTTP layer; only onSuccess fills answer, so a
        // failed request leaves the wait below unmet.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.newPointFeedback(2, 1010, 101), new ModelCallBack<FeedbackGsonBean>() {
            @Override
            public void onSuccess(FeedbackGsonBean response) {
                answer.set(response);
            }

            @Override
            public void onFailure() {
            }
        });
        Screens.until(() -> answer.get() != null);

        // The login above is enough, so the tab is shown without logging in again.
        List<View> rows = lessons((RecyclerView) showPlaybackTab().findViewById(R.id.xrv_android));
        assertEquals("Unit 10: Clothes", text(rows.get(0).findViewById(R.id.text_playback_item_subject)));
        // Only the row whose review set was reported reads reviewed; the next row keeps the
        // review-after-class label.
        assertEquals(app.getString(R.string.already_review), text(rows.get(0).findViewById(R.id.text_play_item_my_playback)));
        assertEquals(app.getString(R.string.review_after_class), text(rows.get(1).findViewById(R.id.text_play_item_my_playback)));
    }

    private View openPlaybackTab() throws Exception {
        TestBackend.logIn(app);
        return showPlaybackTab();
    }

    private View showPlaybackTab() {
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.playback_radiobutton);
        // tab stays null if no PlaybackFragment is found, and the next line then throws.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaybackFragment) {
                tab = f.getView();
            }
        }
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.xrv_android);
        // The list is filled after its request, so the test waits until a lesson row is bound.
        Screens.until(() -> firstSubject(list) != null);
        return tab;
    }

    /** Lays the whole list out and returns its lesson rows. */
    private static List<View> lessons(RecyclerView list) {
        // Exact specs of 1000 by 20000 pixels make the list lay out a child for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only lesson rows have a subject view, so other children of the list are skipped.
            if (list.getChildAt(i).findViewById(R.id.text_playback_item_subject) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String firstSubject(RecyclerView list) {
        View row = firstLesson(list);
        // null means no row is bound yet, which Screens.until treats as not ready.
        return row == null ? null : text(row.findViewById(R.id.text_playback_item_subject));
    }

    private static View firstLesson(RecyclerView list) {
        // Returns the first bound child with a subject view, or null while the list is empty.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.text_playback_item_subject) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
