/*
 * Builds the level-up share activity after a TestBackend login. It waits until the title starts
 * with the bear's level and the QR image has a drawable. It then checks that sharing with no share
 * app shows the share_no_app toast and that the back button finishes the activity.
 */
package com.kk.alvilio.activity.growthsystem;

import static com.kk.alvilio.activity.growthsystem.GrowthTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The level-up share card (bear, level, QR code of the share page).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelUpShareActivityTest {

    @Before
    public void logIn() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheCardToShare() {
        LevelUpShareActivity activity = Robolectric.buildActivity(LevelUpShareActivity.class).setup().get();
        // Only the prefix is compared, so the level number that follows can be whatever the server
        // data holds.
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tvShareTitle).startsWith("Bobo reached level "));
        TestBackend.idleUntil(() -> ((ImageView) activity.findViewById(R.id.ivQR)).getDrawable() != null);
        // no WeChat on the stand-in device
        activity.findViewById(R.id.tvToShare).performClick();
        assertEquals(activity.getString(R.string.share_no_app), ShadowToast.getTextOfLatestToast());
        // Drains the main looper so the share click is fully handled before the back click is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
