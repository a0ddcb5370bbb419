/*
 * Drives ClassDetailsActivity against the local backend after TestBackend.logIn has stored a
 * session. The first test waits for a record row in the view pager, clicks it, checks the
 * DetailsActivity intent and screen, then checks a tab click and an EventClassDetailsActivity post
 * that retitles the screen. The second test waits until every page has loaded and no HTTP call is
 * running, picks a type in the popup opened from containerLayout, and waits until the record names
 * gathered by names change from one type's records to the other's.
 */
package com.kk.alvilio.activity.classdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvilio.baselibs.model.event.EventClassDetailsActivity;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The class-hour records are listed on three tabs, a record opens its details, and the type
 * picked in TypesDialog becomes the title and filters the records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ClassDetailsActivityTest {

    @Test
    public void listsRecordsAndOpensOne() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        ClassDetailsActivity activity = Robolectric.buildActivity(ClassDetailsActivity.class).setup().get();
        // The pages fill in from asynchronous HTTP answers, so the main looper is run until a name
        // view exists; findViewById on the pager searches all its child pages, not only the
        // current one.
        TestBackend.idleUntil(() -> activity.viewPager.findViewById(R.id.text_class_details_item_name) != null);

        // a record row opens DetailsActivity with that record
        View name = activity.viewPager.findViewById(R.id.text_class_details_item_name);
        // The click is sent to the row, the view held directly by the RecyclerView, not to the
        // name text inside it, so the test climbs the parents until it reaches that child.
        View row = name;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric only records the started intent, so DetailsActivity is built by hand below
        // from that same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra("orderLessonBean"));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The detail screen must show the same name the clicked row showed, which shows the
        // serialized record reached it through the extra.
        assertEquals(((TextView) name).getText().toString(), details.classView.getText().toString());

        // the tabs switch the pages
        activity.loseLayout.performClick();
        // loseLayout moves the pager to index 2, the third tab, and shows its loseView marker.
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.loseView.getVisibility());

        // The assertion follows the post with no looper idle, so the title change must happen
        // during post itself; the event's string argument becomes the title.
        EventBus.getDefault().post(new EventClassDetailsActivity(3008, true, 2, "Public class"));
        assertEquals("Public class", activity.centerView.getText().toString());
    }

    @Test
    public void theTypePickedInTheFilterListsOnlyItsRecords() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        ClassDetailsActivity activity = Robolectric.buildActivity(ClassDetailsActivity.class).setup().get();
        // every page has its first answer, so that none lands after the type below is picked
        TestBackend.idleUntil(() -> names(activity.viewPager).contains("1-on-1 package, 48 lessons")
                && TestBackend.runningCalls() == 0);
        // Before any type is picked, the open-class record appears on no page.
        assertFalse(names(activity.viewPager).contains("Open class pass, 10 lessons"));

        activity.containerLayout.performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is not in the activity's view tree, so it is reached through the application
        // shadow; this view picks the type whose records include the open-class pass.
        types.getContentView().findViewById(R.id.layout_details_types_auxiliary_course_v3).performClick();
        // every page reloads with the type: the open-class records replace the one-to-one ones
        TestBackend.idleUntil(() -> names(activity.viewPager).contains("Open class pass, 10 lessons")
                && !names(activity.viewPager).contains("1-on-1 package, 48 lessons"));
    }

    /** The record names shown on all pages. */
    private static List<String> names(View view) {
        // Walks the tree depth first and collects each name view's text, keeping duplicates in
        // child order; a name view's own children are not searched. Two pages with one row each
        // yield two entries.
        List<String> out = new ArrayList<>();
        if (view.getId() == R.id.text_class_details_item_name) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(names(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
