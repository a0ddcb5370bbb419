/*
 * Checks that the package screen, once a seeded user is logged in, fills its pager with the
 * child's goods and that the modify control opens the address screen. The test logs in before
 * building the activity, then waits on the pager, because the goods appear only after the looper
 * has run.
 */
package com.kk.alvilio.activity.my.pack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.my.MyAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The goods the child got are listed with their delivery, under the shipping address, which
 * "modify" edits.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPackageActivityTest {

    @Test
    public void listsTheGoodsUnderTheAddress() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        MyPackageActivity activity = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
        // Polls until a name view exists in the pager, which means at least one page has been laid
        // out; reading it any earlier would give null.
        TestBackend.idleUntil(() -> activity.viewPager.findViewById(R.id.text_name) != null);
        // the seeded child has one shipped pencil case
        TextView name = (TextView) activity.viewPager.findViewById(R.id.text_name);
        assertEquals("Pencil case", name.getText().toString());
        assertEquals(3, activity.viewPager.getAdapter().getCount());

        // getNextStartedActivity hands back the intent the click started; the address screen
        // itself is not launched.
        activity.modifyView.performClick();
        assertEquals(MyAddressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
