/*
 * Logs in, opens the learning report screen, waits for its WebView's first loaded URL, and checks
 * that it points at the report page for the logged-in user's id. It then taps share and expects
 * the share_no_app toast. The test reads the activity's webView and shareLayout fields directly.
 */
package com.kk.alvilio.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.model.vo.LoginResultVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The learning report page of the logged-in child is loaded; sharing needs WeChat, which the
 * stand-in device does not have.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportWebActivityTest {

    @Test
    public void loadsTheChildsReport() throws Exception {
        LoginResultVO user = TestBackend.logIn(RuntimeEnvironment.getApplication());
        ReportWebActivity activity = Robolectric.buildActivity(ReportWebActivity.class).setup().get();
        // The URL may be loaded only after setup, so the test waits for one to be set before
        // reading it.
        TestBackend.idleUntil(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // With user id 42, the URL must end in study-report.html?userId=42.
        assertTrue(url, url.endsWith("study-report.html?userId=" + user.getUserId()));

        activity.shareLayout.performClick();
        // Share has no app to hand the report to, so a toast says so.
        assertEquals(activity.getString(R.string.share_no_app), ShadowToast.getTextOfLatestToast());
    }
}
