/*
 * Opens WebActivity and BearClassWebActivity with the extras their callers pass, after logging in
 * through the test backend. The tests use the screens' fields directly: webView, titleView,
 * backView, closeView and rightLayout. Page events come from the shadow WebView's clients, since
 * no page is rendered. The cases checked are the rebooking URL built from the config, the title
 * fallback and back behaviour, the close button once history exists, and the bear-class share and
 * close.
 */
package com.kk.alvilio.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.main.GuideActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * WebActivity (rebooking page, banners, news, rewards, agreement) and BearClassWebActivity
 * (the bear-class courses), started with the extras their callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rebookingPageOpensWithTheUsersSession() {
        // as ClassFragment builds it from the config's orderLessonWebUrl
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final AtomicReference<JSONObject> config = new AtomicReference<>();
        // The config arrives asynchronously, so the next line runs the looper until it is set.
        CommCache.getConfigInfo(host, config::set);
        TestBackend.idleUntil(() -> config.get() != null);
        // Builds the URL from the config address plus the logged-in user's id and token, e.g.
        // base?userId=…&token=….
        String url = config.get().optString("orderLessonWebUrl") + "?userId=" + CommCache.getInstance().getUserInfo().getUserId()
                + "&token=" + CommCache.getInstance().getUserInfo().getToken();

        Intent intent = new Intent(host, WebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_URL", url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The screen loads the URL exactly as given.
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(url.startsWith("http://127.0.0.1:"));

        // without a title extra the page's own title is shown
        shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "Book lessons");
        assertEquals("Book lessons", activity.titleView.getText().toString());

        // no history: the back button closes the screen
        activity.backView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromAStartPageGoesOnToGuideOrMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // The type 1 extra makes this a start page, so back goes on to another screen instead of
        // only closing.
        intent.putExtra("INTENT_KEY_HTML_URL", "http://127.0.0.1/files/web/ad.html");
        intent.putExtra("INTENT_KEY_HTML_TITLE", "News");
        intent.putExtra("type", 1);
        WebActivity first = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("News", first.titleView.getText().toString());
        first.backView.performClick();
        // With no first-launch tag saved, back from a start page opens the guide.
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Saving the first-launch tag as 1 switches the same back path to the main screen.
        CommCache.saveFirstTag(RuntimeEnvironment.getApplication(), 1);
        WebActivity again = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The system back press takes the same route as the back view.
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeButtonAppearsWithHistoryAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_URL", "http://127.0.0.1/files/web/award.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The close button is shown only when the WebView reports history; it is checked after a
        // page finishes loading.
        shadowOf(activity.webView).setCanGoBack(true);
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "http://127.0.0.1/files/web/award.html");
        assertEquals(View.VISIBLE, activity.closeView.getVisibility());
        activity.closeView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bearClassCoursesLoadAndShareFailsWithoutWeChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BearClassWebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_URL", ApiConfig.getBearClassCourses());
        // Type 2 is the value the bear-class callers pass.
        intent.putExtra("type", 2);
        BearClassWebActivity activity = Robolectric.buildActivity(BearClassWebActivity.class, intent).setup().get();
        assertEquals(ApiConfig.getBearClassCourses(), shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(ApiConfig.getBearClassCourses().startsWith("http://127.0.0.1:"));

        activity.rightLayout.performClick();
        // The share error toast is posted, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.webColoseText).performClick();
        assertTrue(activity.isFinishing());
        // Finishing the screen leaves its webView field set.
        assertFalse(activity.webView == null);
    }
}
