/*
 * Shows the web area's dialogs directly on a bare FragmentActivity and clicks their views by id.
 * Every callback appends to the calls list, so one string comparison checks both which callbacks
 * ran and their order. JUnit creates a new instance for each test, so the activity and the list
 * start fresh each time. The tests cover the privacy consent with its stored flag, the consent
 * reminder, the server switch and the save row.
 */
package com.kk.alvilio.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.view.ConcealRuleDialog;
import com.kk.alvilio.view.ConcealSureDialog;
import com.kk.alvilio.view.ServerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs of the web area (privacy consent, server switch, save picture), shown
 * the way a screen would show them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDialogsTest {

    private FragmentActivity activity;
    /**
     * Callback names in the order they ran, e.g. "[disagree, agree]".
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void consentShowsThePolicyAndRecordsTheAgreement() {
        ConcealRuleDialog dialog = new ConcealRuleDialog(activity).setAggreeListener(new ConcealRuleDialog.AggreeListener() {
            @Override
            public void onAgree() {
                calls.add("agree");
            }

            @Override
            public void onDisagree() {
                calls.add("disagree");
            }
        });
        dialog.show();
        WebView webView = (WebView) dialog.findViewById(R.id.webview);
        // The policy text is a bundled asset, not a server page.
        assertEquals("file:///android_asset/concealRule.html", shadowOf(webView).getLastLoadedUrl());
        // Before any answer the agreement flag reads false.
        assertFalse(CommCache.getBoolean("is_agree"));

        // Disagreeing closes the dialog but stores nothing.
        dialog.findViewById(R.id.tv_no_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(CommCache.getBoolean("is_agree"));

        // The same dialog is shown again, so one instance handles both answers.
        dialog.show();
        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing stores the flag that later checks read.
        assertTrue(CommCache.getBoolean("is_agree"));
        assertEquals("[disagree, agree]", calls.toString());
    }

    @Test
    public void consentReminderShowsItsMessageAndButton() {
        ConcealSureDialog dialog = new ConcealSureDialog(activity);
        dialog.setMessage("Please read the policy");
        dialog.setLeftButton(R.string.conceal_ok, v -> calls.add("ok"));
        dialog.show();
        assertEquals("Please read the policy", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvLeft).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[ok]", calls.toString());
    }

    @Test
    public void serverSwitchIgnoresTheCurrentServer() {
        // The current server tag is 2, and the dialog marks the release row as current.
        assertEquals(2, CommCache.getServerTag(activity));
        ServerDialog dialog = new ServerDialog(activity, R.style.Theme_Dialog_From_Bottom);
        dialog.setOnServerListener(type -> calls.add("server " + type));
        dialog.show();
        assertEquals(activity.getResources().getColor(R.color.base),
                ((TextView) dialog.findViewById(R.id.tv_release)).getCurrentTextColor());

        // Tapping the current server neither closes the dialog nor calls the listener.
        dialog.findViewById(R.id.layout_release).performClick();
        assertTrue(dialog.isShowing());
        // Choosing another server reports its tag, here 3, and closes the dialog.
        dialog.findViewById(R.id.layout_qa).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[server 3]", calls.toString());
    }

    @Test
    public void saveRowCallsTheListener() {
        SaveDialog dialog = new SaveDialog(activity, R.style.Theme_Dialog_From_Bottom);
        dialog.setOnServerListener(() -> calls.add("save"));
        dialog.show();
        // One tap on the save row calls the listener once.
        dialog.findViewById(R.id.layout_save).performClick();
        assertEquals("[save]", calls.toString());
    }
}
