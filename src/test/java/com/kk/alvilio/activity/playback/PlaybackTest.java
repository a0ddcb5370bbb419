/*
 * Drives the replay, video and clip-saving screens under Robolectric: each test builds an activity
 * from an Intent, then fires its WebView client, JavaScript bridge, video listeners or clicks by
 * hand and checks visibilities, loaded URLs and toasts. Record details come first from recordInfo
 * or smallClassRecord, which send the app's own request builders through OkHttpUtils and wait with
 * TestBackend.idleUntil until a callback fills an AtomicReference. replayIntent then packs that
 * record with its lesson and period ids as launch extras. setUp calls TestBackend.logIn before
 * every test, ahead of any request.
 */
package com.kk.alvilio.activity.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.RecordInfoGsonBean;
import com.alvilio.baselibs.model.bean.RecordInfoRestfulGsonBean;
import com.alvilio.baselibs.web.WebViewJavaScriptFunction;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.publicclass.PublicClassPlaybackActivity;
import com.kk.alvilio.activity.publicclass.RecordShareOptionDialog;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.record.ScreenRecorder;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.config.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Watching replays and recording a clip of one against the backend stand-in. Seeded
 * finished lessons: 2006 one-to-one (yesterday), 2011 the group class.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Fetches the record for a period (2006 and 2007 here) by posting the request from
     * HttpRequestFormer.recordInfo; the callback runs asynchronously, so the model comes back
     * through an AtomicReference instead of a return value.
     */
    private static RecordInfoGsonBean recordInfo(int periodId) {
        final AtomicReference<RecordInfoGsonBean> result = new AtomicReference<>();
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.recordInfo(RuntimeEnvironment.getApplication(), periodId),
                new ModelCallBack<RecordInfoGsonBean>() {
                    @Override
                    public void onSuccess(RecordInfoGsonBean model) {
                        result.set(model);
                    }

                    // Leaves the reference null, so a failed request never satisfies the wait
                    // condition below.
                    @Override
                    public void onFailure() {
                    }
                });
        // The condition only holds once onSuccess has stored a model, which is the value handed
        // back.
        TestBackend.idleUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * Same pattern as recordInfo, but through restfulRequest and the small-class builder, giving
     * the RecordInfoRestfulGsonBean the group replay takes; its lesson id sits under getData()
     * instead of getLessonRecord().
     */
    private static RecordInfoRestfulGsonBean smallClassRecord(int periodId) {
        final AtomicReference<RecordInfoRestfulGsonBean> result = new AtomicReference<>();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.recordInfoSmallClass(RuntimeEnvironment.getApplication(), periodId),
                new ModelCallBack<RecordInfoRestfulGsonBean>() {
                    @Override
                    public void onSuccess(RecordInfoRestfulGsonBean model) {
                        result.set(model);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        TestBackend.idleUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * Shared by the three replay screens: record is typed Serializable so both bean kinds go under
     * the one record_info key, next to lessonId and periodId.
     */
    private static Intent replayIntent(Class<?> screen, java.io.Serializable record, int lessonId, int periodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("record_info", record);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("periodId", periodId);
        return intent;
    }

    @Test
    public void oneToOneReplayLoadsTheReplayPageWithBothRecordings() {
        RecordInfoGsonBean record = recordInfo(2006);
        PlayBackActivity activity = Robolectric.buildActivity(PlayBackActivity.class,
                replayIntent(PlayBackActivity.class, record, record.getLessonRecord().getLessonId(), 2006)).setup().get();

        WebView web = activity.findViewById(R.id.webview_playback);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page must be served from the LocalServer base read from the system property, under
        // /playback/.
        assertTrue(url, url.startsWith(System.getProperty(LocalServer.PROPERTY) + "/playback/"));
        // The period and the student's recording both travel as query parameters of that URL.
        assertTrue(url, url.contains("periodId=2006") && url.contains("studentVideo=") && url.contains("student2006.mp4"));
        assertEquals("Lesson replay", ((TextView) activity.findViewById(R.id.text_playback_title)).getText().toString());

        // Robolectric never finishes loading a page by itself, so onPageFinished is called on the
        // activity's registered client; after it the cover layout must be gone.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_playback_mengceng).getVisibility());
        // the page says the replay is over; "watch again" loads it anew
        ((WebViewJavaScriptFunction) shadowOf(web).getJavascriptInterface("android")).onJsFunctionCalled("playEnd");
        // The end layout may appear only after posted work runs, so the test waits for it instead
        // of asserting at once.
        TestBackend.idleUntil(() -> activity.findViewById(R.id.layout_playback_end).getVisibility() == View.VISIBLE);
        // a debounced tap goes through once the main looper re-enabled taps
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_playback_playback).performClick();
        // Watching again hides the end layout.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_playback_end).getVisibility());
    }

    @Test
    public void groupReplayPlaysTheClassRecordingAndTapsToggleTheBars() {
        RecordInfoRestfulGsonBean record = smallClassRecord(2011);
        GroupPlayBackActivity activity = Robolectric.buildActivity(GroupPlayBackActivity.class,
                replayIntent(GroupPlayBackActivity.class, record, record.getData().getLessonId(), 2011)).setup().get();
        // The group page gets the class recording as its recordUrl parameter.
        String url = shadowOf((WebView) activity.findViewById(R.id.web_audit)).getLastLoadedUrl();
        assertTrue(url, url.contains("recordUrl=") && url.contains("class2011.mp4"));

        View head = activity.findViewById(R.id.layout_audit_header);
        // The click layout toggles the header: the first tap hides it and the second shows it, so
        // the two assertions depend on their order.
        activity.findViewById(R.id.layout_zoom_playback_click).performClick();
        assertEquals(View.GONE, head.getVisibility());
        activity.findViewById(R.id.layout_zoom_playback_click).performClick();
        assertEquals(View.VISIBLE, head.getVisibility());
    }

    @Test
    public void publicClassReplayShowsTheBoardOnceThePageIsThere() {
        RecordInfoGsonBean record = recordInfo(2007);
        PublicClassPlaybackActivity activity = Robolectric.buildActivity(PublicClassPlaybackActivity.class,
                replayIntent(PublicClassPlaybackActivity.class, record, record.getLessonRecord().getLessonId(), 2007)).setup().get();
        WebView web = activity.findViewById(R.id.web_audit);
        // Finishing the page by hand must hide both the teacher placeholder image and the cover.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.image_teacher_default).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_playback_mengceng).getVisibility());
    }

    @Test
    public void zoomRecordingPlaysInTheVideoViewAndOffersToWatchAgain() {
        // This screen takes a name and a direct file URL as extras, not a record bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivityLan.class);
        intent.putExtra("record_name", "Unit 6: Food");
        intent.putExtra("record_url", System.getProperty(LocalServer.PROPERTY) + "/files/video/zoom2006.mp4");
        PlayActivityLan activity = Robolectric.buildActivity(PlayActivityLan.class, intent).setup().get();
        assertEquals("Unit 6: Food", ((TextView) activity.findViewById(R.id.text_playback_title)).getText().toString());

        ShadowVideoView video = shadowOf((android.widget.VideoView) activity.findViewById(R.id.video_view));
        assertTrue(video.getVideoPath().endsWith("/files/video/zoom2006.mp4"));
        // ShadowVideoView never prepares or completes by itself, so the test calls the listeners
        // the activity registered, passing a null player.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.findViewById(R.id.text_playback_loading).getVisibility());
        // Completion must bring up the end layout, the same one the replay page uses.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_playback_end).getVisibility());
        // a debounced tap goes through once the main looper re-enabled taps
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_playback_playback).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_playback_end).getVisibility());
    }

    @Test
    public void aVideoWithoutAnAddressSaysPlaybackFailed() {
        // Launched with no extras, so there is no record_url; the loading text must read as a
        // failure.
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals("Playback failed", ((TextView) activity.findViewById(R.id.text_playback_loading)).getText().toString());
    }

    @Test
    public void recordingAsksForTheScreenAndReportsARefusal() {
        // The audio and storage permissions are granted up front so that the record tap is
        // expected to reach the screen-capture request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordInfoGsonBean record = recordInfo(2006);
        PlayBackActivity activity = Robolectric.buildActivity(PlayBackActivity.class,
                replayIntent(PlayBackActivity.class, record, record.getLessonRecord().getLessonId(), 2006)).setup().get();

        activity.findViewById(R.id.record_btn).performClick();
        // The tap must have started an activity for result with the recorder's request code.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScreenRecorder.REQUEST_CODE_RECORD, capture.requestCode);
        // Answering that request with RESULT_CANCELED is a refusal of capture, which the activity
        // must report with a toast.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Recording failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedClipIsUploadedAndCopiedToTheGallery() throws Exception {
        // A 2048-byte file of zero bytes in the cache directory serves as the clip handed to the
        // dialog.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        // the gallery: takes the clip's entry as a device of this app's age does
        final List<ContentValues> gallery = new ArrayList<>();
        // Registering the provider under MediaStore's authority routes the dialog's gallery insert
        // into the list, so the test can read the values written.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new GalleryProvider(gallery));
        // The dialog takes a FragmentActivity as host; a bare one is enough.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordShareOptionDialog dialog = new RecordShareOptionDialog(host, clip.getPath(), 2006);
        dialog.show();
        dialog.findViewById(R.id.save).performClick();
        // The toast may come only after background work, so the test waits for one that starts
        // with "Saved to".
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Saved to"));
        // The rest of the toast is the saved path: "Saved to /DCIM/alvilio/video/a.mp4" gives
        // "/DCIM/alvilio/video/a.mp4".
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved to ".length());
        assertTrue(saved.startsWith("/DCIM/alvilio/video/"));
        // The first gallery entry's _data column must end with that path, which ties the toast to
        // the insert.
        assertTrue(gallery.get(0).getAsString("_data").endsWith(saved));
    }

    /**
     * Records each inserted ContentValues in the list the test holds; query and getType return
     * null, and delete and update return 0.
     */
    private static class GalleryProvider extends ContentProvider {
        private final List<ContentValues> inserted;

        GalleryProvider(List<ContentValues> inserted) {
            this.inserted = inserted;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // The returned Uri ends in the new list size, so the first insert gives uri/1 and the
            // second uri/2.
            return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
