/*
 * Drives the newer login screen with a phone and password and reads what it starts. A parent
 * reaches the main screen and is cached, while a wrong password or a teacher's phone only gets a
 * toast and starts nothing. The helper logIn restarts TestBackend before opening the screen, so
 * each test begins from the seed.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginNewActivity;
import com.kk.alvilio.config.CommCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Seed;

/**
 * The newer login screen (where the guide and the web pages send a user without a session): a
 * parent logs in by phone and password; wrong passwords and teachers' accounts are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void aParentLogsInAndTheMainScreenOpens() {
        LoginNewActivity login = logIn(Seed.PHONE, Seed.PASSWORD);
        Intent[] next = new Intent[1];
        // getNextStartedActivity stays null until the login answer arrives and the screen starts
        // the next one; the array lets the lambda keep the intent it found, since a second call
        // would give the following intent, not this one.
        Pages.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(Seed.PHONE, CommCache.getUserInfo().getPhoneNum());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        logIn(Seed.PHONE, "abc124");
        Pages.toast(app.getString(R.string.pwd_account_wrong));
        // Null means no screen was started after the refusal.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void teachersCannotLogInHere() {
        logIn(Seed.TEACHER_PHONE, Seed.PASSWORD);
        Pages.toast(app.getString(R.string.not_support_teacher));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static LoginNewActivity logIn(String phone, String password) {
        TestBackend.start();
        LoginNewActivity login = Pages.open(LoginNewActivity.class);
        ((EditText) login.findViewById(R.id.edittext_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edittext_login_password)).setText(password);
        // The click only sends the request; callers wait for its outcome with Pages.until or
        // Pages.toast.
        login.findViewById(R.id.layout_login_login).performClick();
        return login;
    }
}
