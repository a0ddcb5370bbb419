package com.kk.alvilio.activity.my.honour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The honours are listed, an earned one is claimed (its points go to the child and it turns
 * into a shared one), and one not yet earned only shows its condition.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHonourActivityTest {

    @Test
    public void claimsAnEarnedHonour() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        MyHonourActivity activity = Robolectric.buildActivity(MyHonourActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.recyclerView.getChildCount() == 3);
        // the seeded child has finished lessons: the first honour is earned, not yet claimed
        assertEquals("1", activity.countTextView.getText().toString());
        View first = activity.recyclerView.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_honour_item).getVisibility());

        first.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GetHonourDialog);
        dialog.findViewById(R.id.layout_point).performClick();
        TestBackend.idleUntil(() -> activity.getString(R.string.get_success).equals(ShadowToast.getTextOfLatestToast()));
        // the list is read again: the honour is claimed now
        TestBackend.idleUntil(() -> activity.recyclerView.getChildAt(0).findViewById(R.id.view_honour_item).getVisibility() == View.GONE);

        // an honour not earned yet opens the dialog without a claim
        activity.recyclerView.getChildAt(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoHonourDialog);
    }
}
