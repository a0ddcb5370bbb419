/*
 * Hosts TimetableFragment after logging in and checks that its pager has two pages and starts on
 * the first. It then posts an EventMainTo2Bean on the default EventBus and checks that the pager
 * has moved to page 1.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.main.TimetableFragment;
import com.kk.http.event.EventMainTo2Bean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;

/**
 * The newer timetable page: lessons to come and lessons over in two tabs; when a lesson ends
 * (event 3031) it turns to the lessons over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TimetablePagesTest {

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void aFinishedLessonTurnsToThePlaybackTab() throws Exception {
        Pages.logIn(Seed.PHONE);
        TimetableFragment timetable = new TimetableFragment();
        ViewPager pager = (ViewPager) Pages.host(timetable).findViewById(R.id.viewpager_index);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        EventBus.getDefault().post(new EventMainTo2Bean(3031, true));
        // The main looper is idled so any work the event queued there has run before the current
        // page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
