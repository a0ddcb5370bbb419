/*
 * Opens CourseWareActivity under Robolectric after a TestBackend login, passing lessonId and
 * lessonName as extras. The tests check the title, the page counter and arrow paging of the
 * ViewPager for a known lesson, and the empty state for an unknown one.
 */
package com.kk.alvilio.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kk.alvilio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The courseware slides of a lesson, opened from the timetable or the playback list with
 * lessonId and lessonName. The stand-in has three slides for each seeded lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseWareActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    private static CourseWareActivity open(int lessonId, String lessonName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseWareActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonName", lessonName);
        // visible() attaches the window, so clicks and ViewPager paging behave as they would on
        // screen.
        return Robolectric.buildActivity(CourseWareActivity.class, intent).setup().visible().get();
    }

    @Test
    public void slidesArePagedWithTheArrows() {
        final CourseWareActivity activity = open(1010, "Unit 10");
        assertEquals("Unit 10", activity.titleView.getText().toString());
        // The adapter is set only once the slides arrive, so its presence marks the end of
        // loading.
        TestBackend.idleUntil(() -> activity.viewPager.getAdapter() != null);
        assertEquals("1/3", activity.chapterView.getText().toString());
        assertEquals(3, activity.viewPager.getAdapter().getCount());

        // at the first slide the left arrow stays there
        activity.leftView.performClick();
        // Idling one second lets any page scroll settle before getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.viewPager.getCurrentItem());

        activity.rightView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void unknownLessonShowsNoSlides() throws Exception {
        // Lesson 9999 has no slides and the name is null, which exercises the empty path.
        CourseWareActivity activity = open(9999, null);
        // The reply comes asynchronously, so a short sleep lets it arrive before idle runs its
        // callback. No condition can be waited on, because no adapter is ever set.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.viewPager.getAdapter());
        assertEquals("", activity.chapterView.getText().toString());
    }
}
