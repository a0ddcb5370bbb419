/*
 * Checks the page that ComWebActivity loads and the ways it closes, after logging in through the
 * test backend before each test. The first test asks Util.getShareUrl for teacher 501's intro
 * address and waits until the config call answers. It then opens the screen with that address,
 * checks that the WebView loaded it with JavaScript on, and fetches the page over real HTTP to
 * check its body. The second test checks the title extra and that both the title bar's back text
 * and the back key finish the screen.
 */
package com.kk.alvilio.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ComWebActivity shows a web page given by INTENT_KEY_HTML_URL (and
 * INTENT_KEY_HTML_TITLE); the teacher's intro page comes from the config's shareConfig, as the
 * timetable and playback lists open it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComWebActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A response other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one string.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void teacherIntroPageIsLoadedFromTheConfiguredAddress() throws Exception {
        // A bare FragmentActivity is enough as the host that getShareUrl needs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final AtomicReference<String> url = new AtomicReference<>();
        Util.getShareUrl(host, 501, new Util.OnUrlCallBack() {
            @Override
            public void onUrlCallBack(String shareUrl) {
                url.set(shareUrl);
            }
        });
        // The URL comes from an asynchronous config call, so the looper is run until the callback
        // has set it.
        TestBackend.idleUntil(() -> url.get() != null);
        // The URL is passed as the message, so a failure shows the address actually received.
        assertTrue(url.get(), url.get().startsWith("http://127.0.0.1:"));
        assertTrue(url.get(), url.get().endsWith("teacher.html?teacherId=501"));

        Intent intent = new Intent(host, ComWebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_URL", url.get());
        intent.putExtra("type", 1);
        ComWebActivity activity = Robolectric.buildActivity(ComWebActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview_web);
        // The screen must load the given URL unchanged.
        assertEquals(url.get(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Fetching the address from the test's local server shows it serves the teacher page.
        assertTrue(fetch(url.get()).contains("<h1>teacher</h1>"));
    }

    @Test
    public void pageWithTitleClosesFromBackAndBackKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComWebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_URL", "http://127.0.0.1/files/web/terms.html");
        intent.putExtra("INTENT_KEY_HTML_TITLE", "Terms of service");
        ComWebActivity activity = Robolectric.buildActivity(ComWebActivity.class, intent).setup().get();
        assertEquals("Terms of service", ((TextView) activity.findViewById(R.id.webTitleMidText)).getText().toString());
        activity.findViewById(R.id.WebTitleLeftText).performClick();
        assertTrue(activity.isFinishing());

        // A second screen is built because the first has already finished.
        ComWebActivity other = Robolectric.buildActivity(ComWebActivity.class, intent).setup().get();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Runs any work the back key posted before checking that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }
}
