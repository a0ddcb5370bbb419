/*
 * Robolectric tests of three invite screens, each run after a TestBackend login. The poster screen
 * is opened with shareType 2. It is expected to put referType=2 in its share text, copy that text
 * to the clipboard, toast when no share app exists, show the rules in a MessageDialog and start
 * MyAwardActivity from the toolbar's right view. The growth invite page and the rewards list are
 * checked against the single seeded friend: a count of 1, one flipper entry and one reward row,
 * whose toolbar opens a WXChatDialog.
 */
package com.kk.alvilio.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.view.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Inviting friends with the posters, the growth-system invite page and the rewards list.
 * The seeded child has one friend, so one reward.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivitiesTest {

    @Before
    public void logIn() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void invitesWithThePosters() {
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class,
                new Intent().putExtra("shareType", 2)).setup().get();
        // The share text arrives from the server, so the test waits until it carries the referType
        // that matches the shareType extra passed in the intent.
        TestBackend.idleUntil(() -> activity.shareTxt.getText().toString().contains("referType=2"));
        activity.findViewById(R.id.copy_txt).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.shareTxt.getText().toString(), clipboard.getText().toString());

        // no share app on the stand-in device
        activity.wxLayout.performClick();
        assertEquals(activity.getString(R.string.share_no_app), ShadowToast.getTextOfLatestToast());

        // a click is taken once the one before it has been handled (Butter Knife's debouncing)
        shadowOf(Looper.getMainLooper()).idle();
        activity.ruleLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        shadowOf(Looper.getMainLooper()).idle();
        activity.rightView.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // activity can be read only once.
        assertEquals(MyAwardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheGrowthInvitePage() {
        GrowthSystemInviteActivity activity = Robolectric.buildActivity(GrowthSystemInviteActivity.class).setup().get();
        // The progress bar gone and a count of 1 together mark the page as loaded, so the image
        // assertion that follows runs on loaded data.
        TestBackend.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE && "1".contentEquals(activity.countView.getText()));
        assertNotNull(activity.contentView.getDrawable());
        // The flipper is filled apart from the count, so it gets its own wait, and one child
        // matches the one friend.
        TestBackend.idleUntil(() -> activity.viewFlipper.getChildCount() == 1);
        assertTrue(((TextView) activity.viewFlipper.getChildAt(0)).getText().toString().contains("joined"));
    }

    @Test
    public void listsTheRewards() {
        MyAwardActivity activity = Robolectric.buildActivity(MyAwardActivity.class).setup().get();
        // findViewById on the RecyclerView stays null until a reward row is bound, which is what
        // the wait watches for.
        TestBackend.idleUntil(() -> activity.recyclerView.findViewById(R.id.text_award_content) != null);
        TextView reward = (TextView) activity.recyclerView.findViewById(R.id.text_award_content);
        assertTrue(reward.getText().toString().contains("joined with your invitation"));
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        activity.rightView.performClick();
        // Here the right view opens a dialog, unlike the poster screen's right view, which starts
        // MyAwardActivity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WXChatDialog);
    }
}
