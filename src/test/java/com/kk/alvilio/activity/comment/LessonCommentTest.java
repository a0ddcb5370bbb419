/*
 * Logs in before each test, opens AddCommentActivity for a seeded lesson and waits until its five
 * requirement options arrive. It then taps the stars, the good and bad choices, requirement rows
 * and publish through click, which also advances the clock 50 ms so newly shown lists get laid
 * out. A published comment is read back by building MyCommentActivity and collecting the
 * requirement texts it holds. The exact strings asserted for the rating label, the success toast
 * and the empty comment are the app's and the backend's own.
 */
package com.kk.alvilio.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.model.bean.RequirementsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The parent rates a finished lesson (AddCommentActivity, started from the playback
 * list or the rating prompt with periodId) and reads the comment back (MyCommentActivity).
 * Seeded: 2006, 2007 and 2008 are finished one-to-one lessons, 2006 already rated with
 * "More games"; 2001 has not started. Requirements 1 and 2 are of one type (only one of them).
 */
@RunWith(RobolectricTestRunner.class)
public class LessonCommentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    private static AddCommentActivity addComment(int periodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class);
        intent.putExtra("periodId", periodId);
        // visible() attaches the activity's window so the requirement rows get laid out and
        // recyclerView.getChildAt can return them; the wait ends when requireList holds exactly 5
        // options.
        final AddCommentActivity activity = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().visible().get();
        TestBackend.idleUntil(() -> activity.requireList.size() == 5);
        return activity;
    }

    private static List<String> myComment(int periodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class);
        intent.putExtra("periodId", periodId);
        final MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class, intent).setup().get();
        // A set adapter is taken as the sign that the comment answer has been handled and
        // requirements is filled.
        TestBackend.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        List<String> texts = new ArrayList<>();
        for (RequirementsBean requirement : activity.requirements) {
            texts.add(requirement.getRequirement());
        }
        return texts;
    }

    private static void click(View view) {
        view.performClick();
        // a frame passes, so a list that just became visible is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void ratingWithWishesIsPublishedAndReadBack() {
        AddCommentActivity activity = addComment(2007);
        // Child 2 of the bar is the third star, and the label for it is checked exactly as shown.
        click(activity.ratingBar1.getChildAt(2));
        assertEquals("不错", activity.descTextView1.getText().toString());

        click(activity.findViewById(R.id.layout_add_comment_bad));
        assertEquals(View.VISIBLE, activity.requireLayout.getVisibility());
        // "Speak more slowly", then "Speak a little faster" of the same type, then "More games"
        click(activity.recyclerView.getChildAt(0));
        click(activity.recyclerView.getChildAt(1));
        click(activity.recyclerView.getChildAt(2));
        click(activity.publishLayout);
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Requirements 1 and 2 share a type, so picking the second replaces the first: of three
        // taps only "Speak a little faster" and "More games" are stored.
        assertEquals("[Speak a little faster, More games]", myComment(2007).toString());
    }

    @Test
    public void satisfiedParentSendsNoWishes() {
        AddCommentActivity activity = addComment(2008);
        click(activity.findViewById(R.id.layout_add_comment_bad));
        // A requirement is picked, then the good choice hides the list; the published comment has
        // no wishes and reads back as the single placeholder entry.
        click(activity.recyclerView.getChildAt(3));
        click(activity.findViewById(R.id.layout_add_comment_good));
        assertEquals(View.GONE, activity.requireLayout.getVisibility());
        click(activity.publishLayout);
        TestBackend.idleUntil(activity::isFinishing);

        assertEquals("[无]", myComment(2008).toString());
    }

    @Test
    public void lessonNotOverCannotBeRated() throws Exception {
        AddCommentActivity activity = addComment(2001);
        // Lesson 2001 has not started, so the backend refuses the publish.
        click(activity.publishLayout);
        // the refusal arrives and the screen stays as it is
        Thread.sleep(500);
        // The refusal gives no condition to wait on, so the test sleeps, drains the looper, then
        // expects neither a finish nor any toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCommentShowsTheSeededRating() {
        // Lesson 2006 was seeded with the single wish "More games".
        assertEquals("[More games]", myComment(2006).toString());
    }

    @Test
    public void myCommentOfAnUnratedLessonShowsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class);
        intent.putExtra("periodId", 2003);
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class, intent).setup().get();
        // An always-true condition runs the main looper once; lesson 2003 has no rating, so the
        // requirement list is expected to be empty.
        TestBackend.idleUntil(() -> true);
        assertTrue(activity.requirements.isEmpty());
    }
}
