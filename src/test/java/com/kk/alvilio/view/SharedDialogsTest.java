/*
 * Shows each shared dialog in a bare FragmentActivity, clicks its buttons by view id and records
 * listener calls in a list. LogoutDialog must close on either button but call its listener only on
 * confirm. ConfirmDialog must send cancel to the negative listener's onClick and confirm to
 * onConfirm, and stay open after a cancel whose listener does not dismiss it. UpdateDialog with
 * only a left text must hide its right button. The paused main looper is idled after clicks that
 * may dismiss, so queued work runs before isShowing is read.
 */
package com.kk.alvilio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.kk.alvilio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shared dialogs as SettingActivity, ParentDataActivity, ModifyUserInfoActivity and PlaybackFragment use them. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    private FragmentActivity activity;
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void logoutRunsTheListenerOnlyOnConfirm() {
        LogoutDialog dialog = new LogoutDialog(activity, R.style.Theme_Dialog_From_Bottom);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calls.add("logout");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.layout_logout_cancle).performClick();
        // Dismissal can be posted to the main looper, which Robolectric keeps paused, so it is run
        // here before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());

        dialog.show();
        dialog.findViewById(R.id.layout_logout_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("[logout]", calls.toString());
    }

    @Test
    public void confirmDialogReachesBothListenerStyles() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage("Save?");
        // ParentDataActivity overrides onConfirm, ModifyUserInfoActivity overrides onClick
        dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog d) {
                calls.add("save");
                d.dismiss();
            }
        });
        dialog.setNegativeListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(ConfirmDialog d) {
                calls.add("discard");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.text_confirm_dialog_cancel).performClick();
        // The negative listener does not dismiss, so the dialog must still be up; nothing posted
        // could close it, so no idle is needed first.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_confirm_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The order shows discard was recorded before save, in the order the two buttons were
        // clicked.
        assertEquals("[discard, save]", calls.toString());
    }

    @Test
    public void updateDialogWithOneButtonHidesTheOther() {
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setLeftText("I know");
        dialog.setContentText("Message");
        // No right text is set, so the dialog itself is expected to hide the right button.
        dialog.setLeftClickListener(new UpdateDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(UpdateDialog d) {
                calls.add("left");
                d.dismiss();
            }
        });
        dialog.show();
        // Checked right after show with no looper idle, so the button is expected to be hidden
        // while the dialog is shown, not on a later pass.
        assertEquals(View.GONE, dialog.findViewById(R.id.text_custom_dialog_right).getVisibility());
        dialog.findViewById(R.id.text_custom_dialog_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("[left]", calls.toString());
    }
}
