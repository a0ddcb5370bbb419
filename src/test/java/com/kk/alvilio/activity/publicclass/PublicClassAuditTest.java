/*
 * Opens the public-class audit screen for period 2012, with the isFromCRM flag on or off, and
 * checks what it shows and where leaving goes. open builds and sets up the activity. The lesson
 * name arrives asynchronously, so tests wait for it through TestBackend.idleUntil. The first test
 * covers the board URL, the toast about video, the teacher picture giving way to a SurfaceView,
 * header toggling and a plain finish; the second shows that a CRM visitor is sent to the login
 * screen.
 */
package com.kk.alvilio.activity.publicclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.login.LoginNewActivity;
import com.kk.http.config.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Auditing a public class against the backend stand-in; the video runs on the RTC stand-in,
 * which has no media server. Seeded open class: 2012.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicClassAuditTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * fromCrm goes in as the isFromCRM extra, which decides whether leaving opens the login
     * screen.
     */
    private static PublicClassAuditActivity open(boolean fromCrm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicClassAuditActivity.class);
        intent.putExtra("periodId", 2012);
        intent.putExtra("isFromCRM", fromCrm);
        return Robolectric.buildActivity(PublicClassAuditActivity.class, intent).setup().get();
    }

    @Test
    public void auditShowsTheLessonAndItsLiveBoard() {
        final PublicClassAuditActivity activity = open(false);
        // The name is filled after setup, so the test waits for it before reading the loaded URL.
        TestBackend.idleUntil(() -> "Unit 15: Jobs".equals(((TextView) activity.findViewById(R.id.text_public_class_audit_name)).getText().toString()));
        WebView web = activity.findViewById(R.id.web_audit);
        String url = shadowOf(web).getLastLoadedUrl();
        // The board URL must come from the LocalServer base and carry the period and the audit
        // role.
        assertTrue(url, url.startsWith(System.getProperty(LocalServer.PROPERTY)) && url.contains("periodId=2012") && url.contains("role=audit"));
        assertEquals("Video is not available", ShadowToast.getTextOfLatestToast());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, activity.findViewById(R.id.image_content_default).getVisibility());

        // the teacher's first video frame takes the place of the teacher's picture
        View picture = activity.findViewById(R.id.image_teacher_default);
        // AuditEventHandler is an inner class, so it is built on the activity with activity.new;
        // calling onFirstRemoteVideoDecoded directly delivers a first frame from uid 7 at 640x480.
        activity.new AuditEventHandler().onFirstRemoteVideoDecoded(7, 640, 480, 0);
        ViewGroup parent = (ViewGroup) picture.getParent();
        assertEquals(View.GONE, picture.getVisibility());
        // The video surface must sit just before the picture in the same parent.
        assertTrue(parent.getChildAt(parent.indexOfChild(picture) - 1) instanceof SurfaceView);

        // a tap hides the header, another shows it
        activity.findViewById(R.id.layout_audit_click).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_audit_header).getVisibility());
        activity.findViewById(R.id.layout_audit_click).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_audit_header).getVisibility());

        // Without the CRM flag, back only finishes the screen and starts nothing.
        activity.findViewById(R.id.layout_audit_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVisitorFromTheCrmGoesToTheLoginOnLeaving() {
        final PublicClassAuditActivity activity = open(true);
        // Lets setup's posted work run before the back tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_audit_back).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the lesson's details still on their way arrive here, not in the next test
        TestBackend.idleUntil(() -> "Unit 15: Jobs".equals(((TextView) activity.findViewById(R.id.text_public_class_audit_name)).getText().toString()));
    }
}
