/*
 * Covers the public-class details screen: it opens with the period id and list index as the
 * publicclass and index extras, waits for the lesson to load, books it, then checks the button
 * text, the places count, the result code and the EventPublicClass posted on EventBus. The test
 * instance registers itself in setUp and unregisters in tearDown, so events only collects what is
 * posted while one test runs. A period the server does not know must end in an error toast.
 */
package com.kk.alvilio.activity.publicclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.http.event.EventPublicClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Public-class details and booking from them, against the backend stand-in. The seeded open
 * class 2012 (20 places, Lily booked) is not booked by the seeded parent, who holds open-class
 * periods.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicClassDetailsTest {

    /**
     * Filled by onMessage; the booking test expects exactly one entry.
     */
    private final List<EventPublicClass> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each EventPublicClass posted while this instance is registered.
     */
    @Subscribe
    public void onMessage(EventPublicClass event) {
        events.add(event);
    }

    /**
     * index comes back in the booking event, as the assertion on 3 shows; the unknown-lesson test
     * passes -1.
     */
    private static PublicClassDetailsActivity open(int periodId, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicClassDetailsActivity.class);
        intent.putExtra("publicclass", periodId);
        intent.putExtra("index", index);
        return Robolectric.buildActivity(PublicClassDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheLessonAndBookingMarksTheListRow() {
        final PublicClassDetailsActivity activity = open(2012, 3);
        // The details arrive asynchronously, so the test waits for the title before reading the
        // other fields.
        TestBackend.idleUntil(() -> "Unit 15: Jobs".equals(text(activity, R.id.text_toolbar_center)));
        assertEquals("Book now", text(activity, R.id.text_public_class_appoint));
        assertEquals("1 of 20 places taken", text(activity, R.id.text_public_class_account));
        // The list on the screen must hold two items for this lesson.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_public_class)).getAdapter().getItemCount());

        activity.findViewById(R.id.layout_public_class_appoint).performClick();
        TestBackend.idleUntil(() -> "Booked".equals(text(activity, R.id.text_public_class_appoint)));
        // Booking raises the places taken from 1 to 2 of 20.
        assertEquals("2 of 20 places taken", text(activity, R.id.text_public_class_account));
        assertEquals(1, events.size());
        assertEquals(3022, events.get(0).getCode());
        assertEquals(3, events.get(0).getIndex());
        // The screen also sets RESULT_OK for whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // a booked lesson is not booked twice
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the booked lesson, with the looper idled before and after, must post no
        // further event, so the count stays 1.
        activity.findViewById(R.id.layout_public_class_appoint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }

    @Test
    public void aLessonTheServerDoesNotKnowSaysSo() {
        // 9999 is a period with no lesson, so the screen is expected to show an error toast.
        open(9999, -1);
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load this lesson", ShadowToast.getTextOfLatestToast());
    }
}
