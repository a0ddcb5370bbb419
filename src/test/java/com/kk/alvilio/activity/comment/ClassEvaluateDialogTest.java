/*
 * Both tests log in, call ClassEvaluateDialog.checkClassEvaluate on a plain FragmentActivity and
 * wait until the backend's answer makes the dialog show. The first follows the rate button to
 * AddCommentActivity; the second ticks the mute box, closes the dialog and checks that a second
 * check shows nothing.
 */
package com.kk.alvilio.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.ClassEvaluateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "rate your last lesson" prompt (ClassEvaluateDialog.checkClassEvaluate) offers a
 * finished lesson the parent has not rated and leads to AddCommentActivity; "don't remind me"
 * mutes it for a week.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassEvaluateDialogTest {

    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void promptLeadsToRatingTheLesson() {
        ClassEvaluateDialog.checkClassEvaluate(host);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ClassEvaluateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title only has to start with "Unit ", so any seeded finished lesson passes.
        assertTrue(((TextView) dialog.findViewById(R.id.classtitle)).getText().toString().startsWith("Unit "));

        dialog.findViewById(R.id.evaluate).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), next.getComponent().getClassName());
        // Which unrated lesson is offered is not fixed here, so any seeded lesson id above 2000 is
        // accepted.
        assertTrue(next.getIntExtra("periodId", 0) > 2000);
    }

    @Test
    public void mutedPromptStaysAwayForAWeek() throws Exception {
        ClassEvaluateDialog.checkClassEvaluate(host);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ClassEvaluateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.check_txt).performClick();
        dialog.findViewById(R.id.close).performClick();
        // Clears the recorded dialogs, so a null latest dialog below means no new prompt was
        // shown.
        ShadowDialog.reset();

        ClassEvaluateDialog.checkClassEvaluate(host);
        // Absence gives no condition to wait on, so the test sleeps to let any HTTP answer arrive,
        // then drains the main looper before asserting.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
