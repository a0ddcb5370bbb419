/*
 * Exercises the change-password screen. Each test registers a fresh account with Screens.register
 * and saves it as the current user before the screen opens. fill types the old password, the new
 * one and its repeat, then taps the toolbar's right button to submit. The success test then logs
 * in with the new password, so it checks that the server changed it. The refusal tests check the
 * toast and that the screen stays open.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.my.setting.ModifyPwdActivity;
import com.kk.alvilio.common.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password needs the old one and the new one twice, at least six characters.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void thePasswordIsChangedAndTheNewOneLogsIn() throws Exception {
        // Each test registers its own number, so the accounts stay apart; the test relies on the
        // account starting with password abc123.
        UserSession.saveUser(app, Screens.register("13811110031"));
        ModifyPwdActivity modify = Screens.open(ModifyPwdActivity.class);
        fill(modify, "abc123", "xyz789", "xyz789");
        Screens.toast(app.getString(R.string.modify_pwd_success));
        // The screen closes itself after a successful change.
        assertTrue(modify.isFinishing());

        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.type(login, R.id.edittext_login_phone, "13811110031");
        Screens.type(login, R.id.edittext_login_password, "xyz789");
        // Only the new password is used, so this login fails if the change did not reach the
        // server.
        Screens.tap(login, R.id.layout_login_login);
        Screens.follow(MainActivity.class);
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        UserSession.saveUser(app, Screens.register("13811110032"));
        ModifyPwdActivity modify = Screens.open(ModifyPwdActivity.class);
        // abc999 is not the account's password, so the server refuses the change.
        fill(modify, "abc999", "xyz789", "xyz789");
        Screens.toast(app.getString(R.string.old_pwd_wrong));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void theNewPasswordMustBeRepeatedAndLongEnough() throws Exception {
        UserSession.saveUser(app, Screens.register("13811110033"));
        ModifyPwdActivity modify = Screens.open(ModifyPwdActivity.class);
        // The checks run in order: an empty field fails first, then "xyz789" against "xyz788",
        // which differ in their last character, then "xyz78", which has five characters, one short
        // of six.
        fill(modify, "", "xyz789", "xyz789");
        assertEquals(app.getString(R.string.content_null), ShadowToast.getTextOfLatestToast());
        fill(modify, "abc123", "xyz789", "xyz788");
        assertEquals(app.getString(R.string.pwd_different), ShadowToast.getTextOfLatestToast());
        fill(modify, "abc123", "xyz78", "xyz78");
        assertEquals(app.getString(R.string.new_pwd_6), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    private static void fill(ModifyPwdActivity modify, String old, String pwd, String again) {
        Screens.type(modify, R.id.edittext_modify_pwd_old, old);
        Screens.type(modify, R.id.edittext_modify_pwd_new, pwd);
        Screens.type(modify, R.id.edittext_modify_pwd_check, again);
        // The toolbar's right button submits the form.
        Screens.tap(modify, R.id.text_toolbar_right);
    }
}
