/*
 * Drives the open-class screens under Robolectric. Each test logs a seeded user in and opens
 * AssistClassActivity2, or hosts PublicClassFragment alone. It then waits with Pages.until for the
 * rows it needs, clicks through rows and dialogs, and checks texts, visibilities and toasts. The
 * list helper reaches each tab's list through the pager's FragmentPagerAdapter; the tests treat
 * position 0 as the premium list and position 1 as the public one. Pages.closeAll runs after every
 * test so no screen carries over into the next.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.main.PublicClassFragment;
import com.kk.alvilio.activity.main.dialog.BindPhoneDialog;
import com.kk.alvilio.activity.main.index.AssistClassActivity2;
import com.kk.alvilio.activity.publicclass.AppointShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Seed;

/**
 * The open classes, premium and public, each in its tab; booking one (a premium class uses
 * an open-class hour, after a confirmation); a trial user shares a public class before
 * booking it. Booking needs a bound phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PublicClassesTest {

    /**
     * Phone of the seeded trial user, used only by the share test; every other test logs in with
     * Seed.PHONE.
     */
    private static final String NINA = "13800000004";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void eachTabListsItsKindOfOpenClass() throws Exception {
        Pages.logIn(Seed.PHONE);
        AssistClassActivity2 screen = Pages.open(AssistClassActivity2.class);
        ViewGroup premium = list(screen, 0);
        // Rows fill in after the class request answers, so each test waits for a known title
        // before asserting anything about the list.
        Pages.until(() -> Pages.row(premium, "Unit 15: Jobs") != null);
        assertNotNull(Pages.row(premium, "Unit 17: Music"));
        // Unit 16 is a public class, so its absence here shows that the premium tab holds only its
        // own kind.
        assertNull(Pages.row(premium, "Unit 16: Home"));
        assertEquals(app.getString(R.string.boutique_class),
                Pages.text(Pages.row(premium, "Unit 15: Jobs").findViewById(R.id.text_public_class_item_desc1)));

        // The public tab is read through the same helper at position 1 and checked the other way
        // round.
        ViewGroup open = list(screen, 1);
        Pages.until(() -> Pages.row(open, "Unit 16: Home") != null);
        assertNotNull(Pages.row(open, "Unit 18: Nature"));
        assertNull(Pages.row(open, "Unit 15: Jobs"));
    }

    @Test
    public void bookingAPremiumClassAsksFirstAndMarksItBooked() throws Exception {
        Pages.logIn(Seed.PHONE);
        AssistClassActivity2 screen = Pages.open(AssistClassActivity2.class);
        ViewGroup premium = list(screen, 0);
        Pages.until(() -> Pages.row(premium, "Unit 15: Jobs") != null);
        View row = Pages.row(premium, "Unit 15: Jobs");
        // Lily has booked every open class already
        assertEquals("1" + app.getString(R.string.participate_in), Pages.text(row.findViewById(R.id.text_layout_public_class_item_account)));

        // The book button on a premium row opens a confirmation dialog first, and its title is
        // checked before confirming.
        row.findViewById(R.id.text_public_class_item_appoint).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.appoint_desc1), Pages.text(confirm.findViewById(R.id.text_custom_dialog_title)));
        // The right-hand button confirms; only after this click does the test expect the success
        // toast.
        confirm.findViewById(R.id.text_custom_dialog_right).performClick();

        Pages.toast(app.getString(R.string.appoint_success_to));
        // The book button hides once the booking has gone through, so the test waits for that
        // before reading the state and the participant count, which should go from 1 to 2.
        Pages.until(() -> Pages.row(premium, "Unit 15: Jobs").findViewById(R.id.text_public_class_item_appoint).getVisibility() == View.GONE);
        View booked = Pages.row(premium, "Unit 15: Jobs");
        assertEquals(app.getString(R.string.appoint_success), Pages.text(booked.findViewById(R.id.text_public_class_item_state)));
        assertEquals("2" + app.getString(R.string.participate_in), Pages.text(booked.findViewById(R.id.text_layout_public_class_item_account)));
    }

    @Test
    public void aTrialUserSharesAPublicClassBeforeBookingIt() throws Exception {
        Pages.logIn(NINA);
        AssistClassActivity2 screen = Pages.open(AssistClassActivity2.class);
        ViewGroup open = list(screen, 1);
        Pages.until(() -> Pages.row(open, "Unit 16: Home") != null);

        // For the trial user the book button opens AppointShareDialog instead of a confirmation or
        // a booking.
        Pages.row(open, "Unit 16: Home").findViewById(R.id.text_public_class_item_appoint).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof AppointShareDialog);
        share.findViewById(R.id.share_layout).performClick();

        // the poster with its QR code goes to WeChat Moments, which this device cannot reach
        Pages.toast(app.getString(R.string.share_error));
        // The share failed, so the class stays unbooked and its book button is still visible.
        assertEquals(View.VISIBLE, Pages.row(open, "Unit 16: Home").findViewById(R.id.text_public_class_item_appoint).getVisibility());
    }

    @Test
    public void bookingWithoutABoundPhoneAsksToBindOne() throws Exception {
        Pages.logIn(Seed.PHONE);
        // Runs before the screen opens, so the booking click meets a user with no bound phone.
        Pages.forgetPhoneAndEmail();
        AssistClassActivity2 screen = Pages.open(AssistClassActivity2.class);
        ViewGroup open = list(screen, 1);
        Pages.until(() -> Pages.row(open, "Unit 16: Home") != null);

        Pages.row(open, "Unit 16: Home").findViewById(R.id.text_public_class_item_appoint).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        // Instead of booking, the click shows BindPhoneDialog, and it must still be showing.
        assertTrue(bind instanceof BindPhoneDialog);
        assertTrue(bind.isShowing());
        assertEquals(app.getString(R.string.check_safe2), Pages.text(bind.findViewById(R.id.tv_title)));
    }

    @Test
    public void theOlderPublicClassPageListsAndBooksEveryOpenClass() throws Exception {
        Pages.logIn(Seed.PHONE);
        // The fragment is hosted on its own, and its list is found by the same xrv_android id that
        // the tab pages use.
        RecyclerView list = (RecyclerView) Pages.host(new PublicClassFragment()).findViewById(R.id.xrv_android);
        Pages.until(() -> Pages.row(list, "Unit 16: Home") != null);
        // all four open classes, between the list's refresh header and its load-more footer
        assertEquals(4 + 2, list.getAdapter().getItemCount());

        Pages.row(list, "Unit 16: Home").findViewById(R.id.text_public_class_item_appoint).performClick();
        // The test expects the success toast straight after the click, with no confirmation dialog
        // clicked in between.
        Pages.toast(app.getString(R.string.appoint_success_to));
    }

    /** The class list of one tab. */
    private static ViewGroup list(AssistClassActivity2 screen, int tab) {
        // Relies on getItem returning the fragment the pager already shows, because a freshly made
        // fragment would have a null getView and the lookup would throw.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager_index);
        return (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.xrv_android);
    }
}
