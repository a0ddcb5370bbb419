/*
 * Exercises two custom views inside a bare FragmentActivity. ForkEditText should show its
 * right-hand clear icon only while it is focused and holds text. Releasing a touch over that icon
 * should empty the field and hide the icon again. RatingBar should report a tap on its third star
 * as 3.0 to its listener, and report nothing once it is made unclickable.
 */
package com.kk.alvilio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ForkEditText as the login and profile forms use it, RatingBar as the comment screens use it. */
@RunWith(RobolectricTestRunner.class)
public class InputViewsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void forkEditTextClearsThroughItsIcon() {
        ForkEditText editText = new ForkEditText(activity);
        activity.setContentView(editText, new FrameLayout.LayoutParams(400, 100));
        editText.setText("13800000000");
        // Index 2 of getCompoundDrawables is the right drawable; it stays null while the field
        // lacks focus, even with text.
        assertNull(editText.getCompoundDrawables()[2]);

        editText.requestFocus();
        assertNotNull(editText.getCompoundDrawables()[2]);
        // An explicit layout gives the view 400 by 100 bounds, so the touch position below falls
        // inside it.
        editText.layout(0, 0, 400, 100);
        // The icon is drawn just left of the right padding, so x is its last pixel column; with
        // padding 0 that is x = 399.
        int x = 400 - editText.getPaddingRight() - 1;
        // Only ACTION_UP is sent, so clearing must happen on release without a preceding
        // ACTION_DOWN.
        editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("", editText.getText().toString());
        assertNull(editText.getCompoundDrawables()[2]);
    }

    @Test
    public void ratingBarReportsTapsOnlyWhileClickable() {
        final List<Float> ratings = new ArrayList<>();
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                ratings.add(rating);
            }
        });
        // Child index 2 is the third star, so its click should report rating 3.0.
        View thirdStar = ratingBar.getChildAt(2);
        thirdStar.performClick();
        assertEquals("[3.0]", ratings.toString());

        // TeacherCommentActivity shows the server's stars read-only
        ratingBar.setClickable(false);
        ratingBar.setStar(4);
        // After setStar(4) with clicks disabled, the same tap must add nothing, leaving only the
        // first rating in the list.
        thirdStar.performClick();
        assertEquals("[3.0]", ratings.toString());
    }
}
