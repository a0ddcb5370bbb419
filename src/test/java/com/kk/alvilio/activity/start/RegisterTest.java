/*
 * Drives the register screen through the Screens helpers, with a fresh test backend started before
 * each test and every opened screen destroyed after it. One test goes the whole way: login screen,
 * register screen, SMS code, password, then the profile screen. The others open the register
 * screen directly and check three rules: the get-code button's sixty-second countdown, the
 * six-to-sixteen password rule, and the refusal to send a code to a phone that already has an
 * account.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.login.PerfectInformationActivity;
import com.kk.alvilio.activity.login.RegisterActivity;
import com.kk.alvilio.common.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Seed;

/**
 * Registering with phone, SMS code and password, reached from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        // Must run before any screen opens, because every test here depends on the backend
        // answering the SMS and register calls.
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        // Destroys each controller that Screens.open and Screens.follow recorded, so a screen from
        // this test cannot react to the next test's events.
        Screens.closeAll();
    }

    @Test
    public void aNewParentRegistersAndGoesOnToTheProfile() {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.tap(login, R.id.text_login_register);
        RegisterActivity register = Screens.follow(RegisterActivity.class);

        Screens.type(register, R.id.edittext_register_phone, "13811110001");
        Screens.tap(register, R.id.text_register_get_code);
        TextView getCode = (TextView) register.findViewById(R.id.text_register_get_code);
        // The button text only ends with the seconds suffix once the countdown runs, which happens
        // after the SMS request was answered. Screens.until moves the looper clock 100 ms per
        // round, so the countdown keeps ticking while it waits.
        Screens.until(() -> getCode.getText().toString().endsWith(app.getString(R.string.second)));
        Screens.type(register, R.id.edittext_register_code, "123456");
        Screens.type(register, R.id.edittext_register_password, Seed.PASSWORD);
        Screens.tap(register, R.id.layout_register_regist);

        Screens.toast(app.getString(R.string.register_success_short));
        Screens.follow(PerfectInformationActivity.class);
        // After a successful register the app stores the new user in UserSession, and the stored
        // phone must be the one typed.
        assertEquals("13811110001", UserSession.getUser(app).getStudentInfo().getPhoneNum());
    }

    @Test
    public void theCodeCanBeAskedForAgainAfterSixtySeconds() {
        RegisterActivity register = Screens.open(RegisterActivity.class);
        TextView getCode = (TextView) register.findViewById(R.id.text_register_get_code);
        // With an empty phone field the get-code button is disabled; typing any phone enables it.
        assertFalse(getCode.isEnabled());
        Screens.type(register, R.id.edittext_register_phone, "13811110002");
        assertTrue(getCode.isEnabled());

        Screens.tap(register, R.id.text_register_get_code);
        // The button is disabled only once the code request has gone out, so the clock steps below
        // count from that point.
        Screens.until(() -> !getCode.isEnabled());
        // After 30 seconds the countdown is still running. The further 31 seconds make 61, past
        // the 60-second limit, so the button shows the send-again text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(app.getString(R.string.send_code_again), getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aPasswordOutsideSixToSixteenCharactersIsRefused() {
        RegisterActivity register = Screens.open(RegisterActivity.class);
        Screens.type(register, R.id.edittext_register_phone, "13811110003");
        Screens.type(register, R.id.edittext_register_code, "123456");
        // "abc12" is 5 characters, one below the minimum of six.
        Screens.type(register, R.id.edittext_register_password, "abc12");
        Screens.tap(register, R.id.layout_register_regist);
        assertEquals(app.getString(R.string.pwd_rule), ShadowToast.getTextOfLatestToast());

        // "abcdefghijklmnopq" is 17 characters, one above the maximum of sixteen.
        Screens.type(register, R.id.edittext_register_password, "abcdefghijklmnopq");
        // Clears the first refusal's toast, so the next assertion can only pass if a second toast
        // is shown.
        ShadowToast.reset();
        Screens.tap(register, R.id.layout_register_regist);
        assertEquals(app.getString(R.string.pwd_rule), ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server, so no user was stored.
        assertNull(UserSession.getUser(app));
    }

    @Test
    public void aPhoneThatHasAnAccountGetsNoCode() {
        RegisterActivity register = Screens.open(RegisterActivity.class);
        // Seed.PHONE already has an account in the seed data.
        Screens.type(register, R.id.edittext_register_phone, Seed.PHONE);
        Screens.tap(register, R.id.text_register_get_code);
        Screens.toast(app.getString(R.string.account_exit_login));
    }
}
