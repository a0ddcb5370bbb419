/*
 * Robolectric tests of exchanging goods for stars, all run as Sam. open builds the exchange
 * screen, waits until the goods name and the star balance have loaded, and then presses
 * goods_switch until the wanted goods is shown. saveAddress writes the delivery address before the
 * screen opens, using the same request the address screen sends, so a test decides whether an
 * address exists. The price of the chosen goods against Sam's balance, and the saved address,
 * decide which dialog the exchange button opens.
 */
package com.kk.alvilio.activity.growthsystem;

import static com.kk.alvilio.activity.growthsystem.GrowthTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.my.MyAddressActivity;
import com.kk.alvilio.activity.my.pack.MyPackageActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exchanging goods for stars, as Sam (100 stars; the goods cost 50, 80, 30 and 500).
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthExchangeActivityTest {

    @Before
    public void logIn() throws Exception {
        // Sam's 100 stars decide which exchanges succeed, so every test runs as him.
        GrowthTests.logInAs(RuntimeEnvironment.getApplication(), GrowthTests.SAM_PHONE);
    }

    /** Saves the delivery address as the address screen does. */
    private static void saveAddress(String address) {
        // Only onSuccess sets this flag and onFailure leaves it false, so the wait below is met
        // only by a save that succeeded.
        AtomicBoolean done = new AtomicBoolean();
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.changeUserInfo2(RuntimeEnvironment.getApplication(), 110100,
                "", GrowthTests.SAM_PHONE, address, "Sam's dad"), new ModelCallBack<UserInfoGsonBean>() {
            @Override
            public void onSuccess(UserInfoGsonBean bean) {
                done.set(true);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(done::get);
    }

    private static GrowthExchangeActivity open(String goods) {
        GrowthExchangeActivity activity = Robolectric.buildActivity(GrowthExchangeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both values must be loaded first: the loop below compares against the goods name, and
        // the tests later parse exchange_g as a number.
        TestBackend.idleUntil(() -> !text(root, R.id.tvName).isEmpty() && !text(root, R.id.exchange_g).isEmpty());
        // Four presses are enough to step through the four goods; the loop stops early once the
        // name matches, and the assertEquals below fails if it never does.
        for (int i = 0; i < 4 && !text(root, R.id.tvName).equals(goods); i++) {
            activity.findViewById(R.id.goods_switch).performClick();
            // Idling the main looper after each press lets the switch's work run, so the name has
            // changed before the next comparison.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(goods, text(root, R.id.tvName));
        return activity;
    }

    @Test
    public void exchangesGoodsForStars() {
        saveAddress("1 Example Road");
        GrowthExchangeActivity activity = open("Pencil case");
        View root = activity.getWindow().getDecorView();
        // The address loads separately from the goods; waiting for it makes the button take the
        // confirm path rather than the missing-address path.
        TestBackend.idleUntil(() -> text(root, R.id.text_write_area).equals("1 Example Road"));
        // The balance is read from the screen, so the later check expects exactly 30 fewer stars,
        // for example 100 becoming 70.
        int stars = Integer.parseInt(text(root, R.id.exchange_g));
        activity.findViewById(R.id.tvExchange).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof GrowthExchangeDialog);
        assertEquals("30", text(confirm.getWindow().getDecorView(), R.id.text_num));
        confirm.findViewById(R.id.text_exchange).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GrowthExchangeSuccessDialog);
        // The success dialog can appear before the balance updates, so each is waited for on its
        // own.
        TestBackend.idleUntil(() -> text(root, R.id.exchange_g).equals(String.valueOf(stars - 30)));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(MyPackageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesWhenStarsAreShort() {
        // The bicycle costs 500 and Sam has 100, so the not-enough dialog appears instead of a
        // confirmation.
        GrowthExchangeActivity activity = open("Bear bicycle");
        activity.findViewById(R.id.tvExchange).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GrowthStarNotEnoughDialog);
        // The shortfall is 500 minus the shown balance, for example 500 - 100 = 400, formatted
        // into growth_exchange_short.
        assertEquals(activity.getString(R.string.growth_exchange_short, 500 - Integer.parseInt(text(activity.getWindow().getDecorView(), R.id.exchange_g))),
                text(activity.getWindow().getDecorView(), R.id.day_txt));
    }

    @Test
    public void asksForTheAddressFirst() {
        // An empty address makes the screen show the input-address prompt, and the exchange button
        // then asks for an address first.
        saveAddress("");
        GrowthExchangeActivity activity = open("Pencil case");
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.text_write_area)
                .equals(activity.getString(R.string.get_lottery_input_address)));
        activity.findViewById(R.id.tvExchange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GrowthExchangeAddressDialog);
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(MyAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
