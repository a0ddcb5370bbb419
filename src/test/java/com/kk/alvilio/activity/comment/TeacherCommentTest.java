/*
 * Drives the teacher-comment screens under Robolectric against TestBackend. Each test logs in
 * during setUp, builds an activity from an Intent carrying periodId, teacherId and lessonId, then
 * idles the main looper until loading has ended or text has arrived before it checks views. The
 * one-to-one screen, the older group screen and the empty-comment screen are opened the same way
 * and differ only in activity class and seeded period. The event test registers this instance on
 * the default EventBus so that onEvent gathers each EventPlaybackFragment into events. It
 * unregisters in finally, so a failing assertion cannot leave the subscriber attached.
 */
package com.kk.alvilio.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.main.dialog.PushNotifycationDialog;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The teacher's comment, opened from the playback list with the extras PlaybackFragment
 * passes (periodId, teacherId, lessonId). Seeded: periodId 2006 is a finished one-to-one lesson
 * (lesson 1010), 2011 a finished group lesson (lesson 1014), 2001 a lesson still to come.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherCommentTest {

    /**
     * JUnit 4 makes a new instance for each test, so the list starts empty every time. It fills
     * only while this instance is registered on EventBus.
     */
    private final List<EventPlaybackFragment> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventPlaybackFragment event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Logs in through TestBackend before each test, so the requests the screens send on
        // creation go out as a signed-in user.
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Puts the three int extras under the keys the comment screens read. The screen argument sets
     * the component, so each activity class gets its own Intent.
     */
    private static Intent intent(Class<?> screen, int periodId, int teacherId, int lessonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("periodId", periodId);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("lessonId", lessonId);
        return intent;
    }

    @Test
    public void oneToOneCommentShowsTextsStarsAndTranslation() {
        final TeacherComment1v1Activity activity = Robolectric.buildActivity(TeacherComment1v1Activity.class,
                intent(TeacherComment1v1Activity.class, 2006, 502, 1010)).setup().get();
        // The comment arrives asynchronously, so idleUntil keeps idling until the screen hides
        // loadingLayout, which is when the data has been bound.
        TestBackend.idleUntil(() -> activity.loadingLayout.getVisibility() == View.GONE);

        assertTrue(activity.summaryTextView.getText().toString().contains("did well in Unit"));
        assertTrue(activity.adviseTextView.getText().toString().startsWith("Listen to the words"));
        // Before translation only the review area shows; summaryLayout stays GONE until
        // translateLayout is clicked.
        assertEquals(View.VISIBLE, activity.reviewLayout.getVisibility());
        assertEquals(View.GONE, activity.summaryLayout.getVisibility());

        // The click swaps the views: the translated summary and the reference text appear, and the
        // translate button hides itself, so it can be used once.
        activity.translateLayout.performClick();
        assertEquals(View.VISIBLE, activity.summaryLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.referenceTextView.getVisibility());
        assertEquals(View.GONE, activity.translateLayout.getVisibility());
        assertTrue(activity.cnSummaryTextView.getText().toString().trim().length() > 0);
    }

    @Test
    public void starsOfAPlayedReviewGameShowOnTheComment() {
        // a review game of lesson 1009 (periodId 2007) scored 3 stars, as the game screens report it
        final AtomicBoolean sent = new AtomicBoolean();
        // Reports a score for lesson 1009 through the same request the games send, and waits for
        // onSuccess, so the comment screen opened next finds a review already played.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.newPointFeedback(3, 1009, 101), new ModelCallBack<Object>() {
            @Override
            public void onSuccess(Object model) {
                sent.set(true);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(sent::get);

        final TeacherComment1v1Activity activity = Robolectric.buildActivity(TeacherComment1v1Activity.class,
                intent(TeacherComment1v1Activity.class, 2007, 501, 1009)).setup().get();
        TestBackend.idleUntil(() -> activity.loadingLayout.getVisibility() == View.GONE);
        // Compares against the string resource, so the assert does not depend on the wording of
        // already_review.
        assertEquals(activity.getString(R.string.already_review), activity.reviewTextView.getText().toString());
    }

    @Test
    public void groupLessonCommentIsShownByTheOlderScreen() {
        final TeacherCommentActivity activity = Robolectric.buildActivity(TeacherCommentActivity.class,
                intent(TeacherCommentActivity.class, 2011, 503, 1014)).setup().get();
        // This older screen is not checked through loadingLayout; the wait is on the summary text
        // becoming non-empty.
        TestBackend.idleUntil(() -> activity.summaryTextView.getText().length() > 0);
        assertTrue(activity.summaryTextView.getText().toString().contains("did well in"));
    }

    @Test
    public void emptyCommentShowsOnlyTheGameStars() {
        final TeacherCommentEmptyActivity activity = Robolectric.buildActivity(TeacherCommentEmptyActivity.class,
                intent(TeacherCommentEmptyActivity.class, 2011, 503, 1014)).setup().get();
        TestBackend.idleUntil(() -> activity.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.reviewLayout.getVisibility());
    }

    @Test
    public void lessonNotOverHasNoCommentToShow() {
        final TeacherComment1v1Activity activity = Robolectric.buildActivity(TeacherComment1v1Activity.class,
                intent(TeacherComment1v1Activity.class, 2001, 501, 1005)).setup().get();
        TestBackend.idleUntil(() -> activity.loadingLayout.getVisibility() == View.GONE);
        assertEquals("", activity.summaryTextView.getText().toString());
        assertEquals(View.GONE, activity.reviewLayout.getVisibility());
        assertEquals(View.GONE, activity.showOffLayout.getVisibility());
        // nothing to translate yet
        activity.translateLayout.performClick();
        // Unlike the one-to-one case, the translate button stays VISIBLE after the click because
        // there is nothing to swap in.
        assertEquals(View.VISIBLE, activity.translateLayout.getVisibility());
    }

    @Test
    public void reviewAndPreviewAreHandedToThePlaybackPage() {
        // Registers only inside try so that onEvent receives the events posted by the two clicks;
        // finally unregisters even if an assert in between fails.
        EventBus.getDefault().register(this);
        try {
            TeacherCommentEmptyActivity activity = Robolectric.buildActivity(TeacherCommentEmptyActivity.class,
                    intent(TeacherCommentEmptyActivity.class, 2011, 503, 1014)).setup().get();
            // The click posts an event and finishes the screen; idling the main looper runs any
            // posted work before isFinishing is read.
            activity.findViewById(R.id.text_review).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());

            TeacherComment1v1Activity other = Robolectric.buildActivity(TeacherComment1v1Activity.class,
                    intent(TeacherComment1v1Activity.class, 2006, 502, 1010)).setup().get();
            other.previewTextView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(other.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Checked after unregistering: exactly two events in click order, the review click
        // carrying code 3032 and group lesson 1014, the preview click code 3033 and lesson 1010.
        assertEquals(2, events.size());
        assertEquals(3032, events.get(0).getCode());
        assertEquals(1014, events.get(0).getLessonId());
        assertEquals(3033, events.get(1).getCode());
        assertEquals(1010, events.get(1).getLessonId());
    }

    @Test
    public void notificationPromptOpensTheAppsNotificationSettings() {
        // A bare FragmentActivity hosts the dialog, so only the dialog's own behaviour is
        // exercised.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The third argument is the message, checked below against the content TextView.
        PushNotifycationDialog dialog = new PushNotifycationDialog(host, R.style.backgroundDimDialogTheme,
                host.getString(R.string.open_notifycation_content2));
        dialog.show();
        assertEquals(host.getString(R.string.open_notifycation_content2),
                ((TextView) dialog.findViewById(R.id.text_push_notifycation_content)).getText().toString());
        // Tapping open dismisses the dialog and starts the system app-notification settings for
        // this package. Robolectric records the started Intent instead of launching it, so
        // getNextStartedActivity can inspect it.
        dialog.findViewById(R.id.text_push_notifycation_open).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(host.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
