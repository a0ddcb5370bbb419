/*
 * Walks the forgotten-password flow through the Screens helper: register a phone, enter it on the
 * account screen, follow to the code screen, type the SMS code, follow to the password screen, set
 * the new password, then log in with it and reach the main screen. TestBackend.start runs before
 * each test and Screens.closeAll after it, so screens from one test do not carry into the next.
 * Failure paths check a toast and that the application started no activity. The countdown test
 * moves the main looper clock forward instead of waiting.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.FindbackAccountActivity;
import com.kk.alvilio.activity.login.FindbackCodeActivity;
import com.kk.alvilio.activity.login.FindbackPasswordActivity;
import com.kk.alvilio.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Seed;

/**
 * A forgotten password is set anew in three steps (phone, SMS code, new password).
 */
@RunWith(RobolectricTestRunner.class)
public class FindbackTest {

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
    public void aNewPasswordIsSetWithTheSmsCodeAndLogsIn() throws Exception {
        // The phone is registered first so the account step finds an account; an unregistered
        // number is refused in the last test.
        Screens.register("13811110021");
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.tap(login, R.id.text_login_forget_pwd);
        FindbackAccountActivity account = Screens.follow(FindbackAccountActivity.class);
        Screens.type(account, R.id.edittext_findback_account_phone, "13811110021");
        Screens.tap(account, R.id.layout_findback_account_next);

        FindbackCodeActivity code = Screens.follow(FindbackCodeActivity.class);
        // The code screen shows the phone with its middle four digits masked, so 13811110021
        // becomes 138****0021; the fixed strings around it are stripped before comparing.
        assertEquals("138****0021", ((TextView) code.findViewById(R.id.text_findback_code_phone)).getText().toString()
                .replace(app.getString(R.string.to_your_phone), "").replace(app.getString(R.string.send_code), ""));
        // 123456 is the code accepted here, while the next test shows 654321 refused.
        Screens.type(code, R.id.edittext_findback_code, "123456");
        Screens.tap(code, R.id.layout_find_back_code_next);

        FindbackPasswordActivity password = Screens.follow(FindbackPasswordActivity.class);
        Screens.type(password, R.id.edittext_findback_pwd_pwd, "xyz789");
        Screens.type(password, R.id.edittext_findback_pwd_pwd_check, "xyz789");
        Screens.tap(password, R.id.layout_findback_password_completion);

        // Completion goes back to the login screen, where the new password must now lead to the
        // main screen.
        login = Screens.follow(LoginActivity.class);
        Screens.type(login, R.id.edittext_login_phone, "13811110021");
        Screens.type(login, R.id.edittext_login_password, "xyz789");
        Screens.tap(login, R.id.layout_login_login);
        Screens.follow(MainActivity.class);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Screens.register("13811110022");
        FindbackAccountActivity account = Screens.open(FindbackAccountActivity.class);
        Screens.type(account, R.id.edittext_findback_account_phone, "13811110022");
        Screens.tap(account, R.id.layout_findback_account_next);
        FindbackCodeActivity code = Screens.follow(FindbackCodeActivity.class);
        Screens.type(code, R.id.edittext_findback_code, "654321");
        Screens.tap(code, R.id.layout_find_back_code_next);

        // A refused code must toast and start no screen.
        Screens.toast(app.getString(R.string.wrong_code));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewCodeIsAskedForOnceTheCountdownEnds() throws Exception {
        FindbackAccountActivity account = Screens.open(FindbackAccountActivity.class);
        // The seeded parent's phone already has an account, so no registration is needed.
        Screens.type(account, R.id.edittext_findback_account_phone, Seed.PHONE);
        Screens.tap(account, R.id.layout_findback_account_next);
        FindbackCodeActivity code = Screens.follow(FindbackCodeActivity.class);
        TextView resend = (TextView) code.findViewById(R.id.text_findback_code_get_code);
        // 61 seconds of looper time carry the countdown past its end, so the resend text reads
        // "send again" and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(app.getString(R.string.send_code_again), resend.getText().toString());
        assertTrue(resend.isEnabled());
        // the stand-in's minute between two codes runs on the real clock: a fresh start forgets the first code
        TestBackend.start();

        // Tapping resend must start a new countdown: the text is disabled again and ends with the
        // seconds unit.
        Screens.tap(code, R.id.text_findback_code_get_code);
        Screens.until(() -> !resend.isEnabled());
        assertTrue(resend.getText().toString().endsWith(app.getString(R.string.second)));
    }

    @Test
    public void aPhoneWithoutAnAccountIsTold() {
        FindbackAccountActivity account = Screens.open(FindbackAccountActivity.class);
        Screens.type(account, R.id.edittext_findback_account_phone, "13811110029");
        Screens.tap(account, R.id.layout_findback_account_next);
        // A number with no account must get the account_not_exit toast and open nothing.
        Screens.toast(app.getString(R.string.account_not_exit));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
