/*
 * Drives the phone-binding flow. Each test logs a seeded user in, strips the cached phone and
 * e-mail, opens the assist-class screen and taps book on a public class to raise the bind dialog.
 * boundTo sends the right code for a phone another account holds and returns the dialog that
 * replaces the bind dialog: the account chooser or the delete-account prompt. Relogin collects
 * events from the default EventBus, and closeScreens unregisters it and closes every screen Pages
 * opened, so no subscriber or activity leaks into the next test.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.main.dialog.BindPhoneDialog;
import com.kk.alvilio.activity.main.dialog.DeleteAccountDialog;
import com.kk.alvilio.activity.main.dialog.SelectAccountDialog;
import com.kk.alvilio.activity.main.index.AssistClassActivity2;
import com.kk.alvilio.config.CommCache;
import com.kk.http.event.EventMainTo2Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Seed;

/**
 * An account without phone and e-mail binds a phone by SMS code before booking; the
 * phone belongs to another account, so the user picks the account to keep; the own account
 * has nothing to keep and gives way to the phone's account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BindPhoneTest {

    /**
     * Phone numbers of other seeded accounts; binding one of them leads to a follow-up dialog
     * instead of a plain success.
     */
    private static final String LILY = "13800000002";
    private static final String MAX = "13800000003";
    private static final String NINA = "13800000004";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One subscriber per test instance; its codes list gathers every EventMainTo2Bean posted while
     * it is registered.
     */
    private final Relogin relogin = new Relogin();

    @After
    public void closeScreens() {
        // Only the two relogin tests register it, so the teardown checks first.
        if (EventBus.getDefault().isRegistered(relogin)) {
            EventBus.getDefault().unregister(relogin);
        }
        Pages.closeAll();
    }

    @Test
    public void aFreePhoneIsBoundWithTheSmsCode() throws Exception {
        Dialog bind = bindDialogOf(Seed.PHONE);
        type(bind, R.id.edittext_phone, "13800000009");
        TextView getCode = (TextView) bind.findViewById(R.id.text_get_vicode);
        getCode.performClick();
        // the code is on its way: asking again waits for the countdown
        Pages.until(() -> getCode.getText().toString().endsWith("S"));
        assertFalse(getCode.isEnabled());

        type(bind, R.id.edittext_vicode, "123456");
        bind.findViewById(R.id.tv_commit).performClick();
        // Pages.toast matches the start of the latest toast, so extra text after the message still
        // passes.
        Pages.toast(app.getString(R.string.bind_success));
        assertEquals("13800000009", CommCache.getUserInfo().getPhoneNum());
        assertFalse(bind.isShowing());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Dialog bind = bindDialogOf(Seed.PHONE);
        type(bind, R.id.edittext_phone, "13800000009");
        bind.findViewById(R.id.text_get_vicode).performClick();
        type(bind, R.id.edittext_vicode, "000000");
        bind.findViewById(R.id.tv_commit).performClick();
        Pages.toast(app.getString(R.string.wrong_code));
        assertTrue(bind.isShowing());
        assertTrue(CommCache.getUserInfo().getPhoneNum() == null || CommCache.getUserInfo().getPhoneNum().isEmpty());
    }

    @Test
    public void keepingTheOwnAccountTakesThePhoneOver() throws Exception {
        SelectAccountDialog select = (SelectAccountDialog) boundTo(Seed.PHONE, LILY);
        // The chooser masks the middle digits: 13800000002 shows as 138****0002 after the
        // phone_account label.
        assertEquals(app.getString(R.string.phone_account) + "138****0002",
                Pages.text(select.findViewById(R.id.tv_account_phone_num)));
        // Picking the WeChat row keeps the logged-in account, which then takes the LILY number, as
        // the polled phone below confirms.
        select.findViewById(R.id.tv_account_wechat).performClick();
        select.findViewById(R.id.tv_bind).performClick();

        Pages.until(() -> LILY.equals(CommCache.getUserInfo().getPhoneNum()));
        Pages.toast(app.getString(R.string.bind_success));
        assertFalse(select.isShowing());
    }

    @Test
    public void keepingThePhonesAccountMeansLoggingInAgain() throws Exception {
        SelectAccountDialog select = (SelectAccountDialog) boundTo(Seed.PHONE, LILY);
        EventBus.getDefault().register(relogin);
        // Picking the phone's row keeps the other account, so this session has to end; relogin is
        // registered before the click so the event cannot be missed.
        select.findViewById(R.id.tv_account_phone_num).performClick();
        select.findViewById(R.id.tv_bind).performClick();

        Pages.until(() -> relogin.codes.contains(3000));
        assertFalse(select.isShowing());
    }

    @Test
    public void anAccountWithoutOrdersGivesWayToThePhonesAccount() throws Exception {
        DeleteAccountDialog delete = (DeleteAccountDialog) boundTo(NINA, MAX);
        assertEquals("138****0003" + app.getString(R.string.already_register), Pages.text(delete.findViewById(R.id.tv_phone_num)));
        EventBus.getDefault().register(relogin);
        delete.findViewById(R.id.tv_sure).performClick();

        Pages.toast(app.getString(R.string.bind_success));
        // Both the success toast and event 3000 are awaited: the bind went through and the session
        // is handed over.
        Pages.until(() -> relogin.codes.contains(3000));
        assertFalse(delete.isShowing());
    }

    /** Logs the user in as an account without phone and e-mail and taps "book" on a public class. */
    private Dialog bindDialogOf(String user) throws Exception {
        // Pages.logIn restarts TestBackend from its seed, so every test starts from the same
        // server data.
        Pages.logIn(user);
        // With no phone and no e-mail cached, booking raises BindPhoneDialog, which the assert
        // below checks.
        Pages.forgetPhoneAndEmail();
        AssistClassActivity2 screen = Pages.open(AssistClassActivity2.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager_index);
        ViewGroup open = (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.xrv_android);
        // The public-class rows appear only after the looper runs, so the row is polled before it
        // is tapped.
        Pages.until(() -> Pages.row(open, "Unit 16: Home") != null);
        Pages.row(open, "Unit 16: Home").findViewById(R.id.text_public_class_item_appoint).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof BindPhoneDialog);
        return bind;
    }

    /** Binds another account's phone with the right code; returns the dialog that follows. */
    private Dialog boundTo(String user, String phone) throws Exception {
        Dialog bind = bindDialogOf(user);
        type(bind, R.id.edittext_phone, phone);
        bind.findViewById(R.id.text_get_vicode).performClick();
        TextView getCode = (TextView) bind.findViewById(R.id.text_get_vicode);
        // The countdown text ending in S shows the code request was answered before the code is
        // typed.
        Pages.until(() -> getCode.getText().toString().endsWith("S"));
        type(bind, R.id.edittext_vicode, "123456");
        bind.findViewById(R.id.tv_commit).performClick();
        // The bind dialog is replaced once the server answers; polling until the latest dialog
        // changes catches that moment.
        Pages.until(() -> ShadowDialog.getLatestDialog() != bind);
        assertFalse(bind.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Stands for the main screen, which answers event 3000 with the login screen. */
    public static class Relogin {
        /**
         * Every code received, in order; the tests look only for 3000.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onMessage(EventMainTo2Bean event) {
            codes.add(event.getCode());
        }
    }
}
