/*
 * Checks the main screen after a login made before each test. The bottom radio buttons swap which
 * fragment is visible, Back must be pressed twice within two seconds to leave, and clearing the
 * cached user sends the parent back to login. The helper shown fails if more than one fragment is
 * visible at once. Time is advanced by idling Robolectric's main looper for set durations, so the
 * Back window runs on simulated time.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.main.ClassFragment;
import com.kk.alvilio.activity.main.MyFragment;
import com.kk.alvilio.activity.main.PlaybackFragment;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.config.CommCache;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The three tabs and leaving by Back twice; a lost session sends the parent back to
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void logIn() throws Exception {
        // Every test starts with a saved, logged-in parent.
        TestBackend.logIn(app);
    }

    @Test
    public void theTabsSwitchBetweenTimetablePlaybackAndMyPage() {
        MainActivity main = Screens.open(MainActivity.class);
        // The timetable tab is the one shown first.
        assertEquals(ClassFragment.class, shown(main).getClass());

        Screens.tap(main, R.id.playback_radiobutton);
        assertEquals(PlaybackFragment.class, shown(main).getClass());
        Screens.tap(main, R.id.my_radiobutton);
        assertEquals(MyFragment.class, shown(main).getClass());
        Screens.tap(main, R.id.class_radiobutton);
        assertEquals(ClassFragment.class, shown(main).getClass());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity main = Screens.open(MainActivity.class);
        // A single Back only shows the exit toast.
        main.onBackPressed();
        assertEquals(app.getString(R.string.exit_desc), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2100 ms passes the two-second window, so the next press counts as a first press again
        // and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // 1500 ms after the previous press is inside the window, so this press finishes the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        // Leaving starts the home screen rather than only closing the activity.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aLostSessionLeadsBackToLogin() {
        MainActivity main = Screens.open(MainActivity.class);
        // Waiting until no start is pending means a start found later comes from the lost session.
        Screens.until(() -> shadowOf(app).peekNextStartedActivity() == null);
        // With the cached user cleared, the my tab finds no session when it loads.
        CommCache.clearUserInfo(app);
        Screens.tap(main, R.id.my_radiobutton);

        Screens.follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(UserSession.getUser(app));
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // A second visible fragment fails here; with none visible the result is null and
                // the caller's getClass throws.
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }
}
