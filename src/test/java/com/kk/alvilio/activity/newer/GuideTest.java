/*
 * Runs the guide screen as on a fresh install. The first test pages to the last of five pages and
 * checks that the enter control leads to login and moves the first-run flag from 0 to 1. The
 * second logs a seeded user in first and checks that the same control goes to the main screen.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginNewActivity;
import com.kk.alvilio.activity.main.GuideActivity;
import com.kk.alvilio.config.CommCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Seed;

/**
 * The first-run guide; its last page leaves for the login screen, or for the main screen when
 * a user is kept, and the guide is not shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void theLastPageLeadsANewUserToLogin() {
        // The flag reads 0 before the guide is left and 1 after, which the later assert checks.
        assertEquals(0, CommCache.getFirstTag(app));
        GuideActivity guide = Pages.open(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_guide);
        // Five pages, so index 4 set below is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);

        guide.findViewById(R.id.layout_guide_enter).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, CommCache.getFirstTag(app));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aKeptUserGoesStraightToTheMainScreen() throws Exception {
        Pages.logIn(Seed.PHONE);
        GuideActivity guide = Pages.open(GuideActivity.class);
        // No paging here: the enter control is clicked while the pager is still on its first page.
        guide.findViewById(R.id.layout_guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
