/*
 * Drives the login screen against the backend's seeded accounts: the test types into the phone and
 * password fields and taps the login row. A successful login is checked in three places: the user
 * UserSession saved, the user CommCache cached, and the screen that opens next. A refusal is
 * checked by its toast, by no started activity and by no saved user. The first test also follows
 * the cached video type into the playback tab, so it covers data in the login answer beyond the
 * login itself.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.playback.PlayBackActivity;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.config.CommCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Seed;

/**
 * Logging in with phone or e-mail and password; teachers and wrong passwords are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The Robolectric application, used for strings, the saved session and started activities.
     */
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
    public void theSeededParentLogsInAndEveryScreenSeesTheUser() {
        LoginActivity login = Screens.open(LoginActivity.class);
        assertEquals(app.getString(R.string.account_login),
                ((TextView) login.findViewById(R.id.text_toolbar_center)).getText().toString());
        Screens.type(login, R.id.edittext_login_phone, Seed.PHONE);
        Screens.type(login, R.id.edittext_login_password, Seed.PASSWORD);
        Screens.tap(login, R.id.layout_login_login);

        MainActivity main = Screens.follow(MainActivity.class);
        // Login finishes once the main screen starts, so Back does not return to it.
        assertTrue(login.isFinishing());
        assertEquals(Seed.PHONE, UserSession.getUser(app).getStudentInfo().getPhoneNum());
        UserInfoBean user = CommCache.getInstance().getUserInfo();
        // Session and cache must hold the same user id, so screens reading either one see the same
        // parent.
        assertEquals(UserSession.getUser(app).getUserId(), user.getUserId());
        assertNotNull(user.getToken());
        // the whole user of the answer: what the my tab and the newer pages read
        assertEquals(Seed.PHONE, user.getPhoneNum());
        assertEquals(Seed.EMAIL, user.getStudentInfo().getEmail());
        // These values are the seeded student's; a field lost between the server answer and the
        // cached bean fails here.
        assertEquals(120, user.getStudentInfo().getPoint());
        assertEquals(1, user.getStudentInfo().getCanAchievement());
        assertEquals(2, user.getStudentInfo().getVideoType());
        assertEquals(3, user.getStudentInfo().getPeriodInfoList().size());

        // the cached video type picks the replay: the newest finished lesson replays in the app
        Screens.tap(main, R.id.playback_radiobutton);
        // The tab fills its list after its own request, so the test waits until the replay button
        // of a row exists.
        Screens.until(() -> main.findViewById(R.id.layout_playback_item2_playback) != null);
        main.findViewById(R.id.layout_playback_item2_playback).performClick();
        // Any other playback screen here means the cached video type was not applied.
        Screens.started(PlayBackActivity.class);
    }

    @Test
    public void anEmailAddressLogsInToo() {
        LoginActivity login = Screens.open(LoginActivity.class);
        // The phone field also accepts an e-mail address.
        Screens.type(login, R.id.edittext_login_phone, Seed.EMAIL);
        Screens.type(login, R.id.edittext_login_password, Seed.PASSWORD);
        Screens.tap(login, R.id.layout_login_login);
        Screens.follow(MainActivity.class);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.type(login, R.id.edittext_login_phone, Seed.PHONE);
        // Any password other than the seeded one must be refused.
        Screens.type(login, R.id.edittext_login_password, "abc124");
        Screens.tap(login, R.id.layout_login_login);

        Screens.toast(app.getString(R.string.pwd_account_wrong));
        // A refused login starts no screen and saves no user.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(UserSession.getUser(app));
    }

    @Test
    public void aTeacherAccountIsRefused() {
        LoginActivity login = Screens.open(LoginActivity.class);
        // The password is right here, so the refusal comes from the account kind alone.
        Screens.type(login, R.id.edittext_login_phone, Seed.TEACHER_PHONE);
        Screens.type(login, R.id.edittext_login_password, Seed.PASSWORD);
        Screens.tap(login, R.id.layout_login_login);

        Screens.toast(app.getString(R.string.not_support_teacher));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(UserSession.getUser(app));
    }
}
