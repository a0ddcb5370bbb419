/*
 * Covers the my tab of the main screen, the settings and about screens, and the newer my page
 * MyFragment2. Because no screen hosts MyFragment2, the test puts it into a bare FragmentActivity.
 * Tests log in the seeded parent, or register and save a fresh account, before opening screens,
 * then wait for text that backend answers fill in. One test links launcher state to the newer
 * page: putting off the update at launch must show MyFragment2's new-version dot.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.main.EntranceActivity;
import com.kk.alvilio.activity.main.MyFragment2;
import com.kk.alvilio.activity.my.SettingActivity;
import com.kk.alvilio.activity.my.setting.AboutTalkeeActivity;
import com.kk.alvilio.activity.my.setting.ModifyPwdActivity;
import com.kk.alvilio.activity.my.setting.ParentDataActivity;
import com.kk.alvilio.activity.order.MyOrderActivity;
import com.kk.alvilio.activity.web.ComWebActivity;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.config.CommCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my page shows the child's summary; settings lead on to the account screens and log
 * out; about us shows how to reach the school. The newer my page (no screen hosts it) also
 * shows an update the launcher offered and the user put off.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * The Robolectric application, used for strings, the session and the package manager.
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
    public void theMyPageShowsTheChildsSummary() throws Exception {
        TestBackend.logIn(app);
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.my_radiobutton);
        // The child's name arrives with the page's request, so the test waits for it before
        // reading the other fields.
        Screens.until(() -> "Tom".equals(text(main, R.id.text_my_cnname)));
        assertEquals("2016-05-01", text(main, R.id.text_my_birth));
        assertEquals("Lv.2", text(main, R.id.text_my_level));

        Screens.tap(main, R.id.layout_my_setting);
        Screens.started(SettingActivity.class);
    }

    @Test
    public void studyTimeUnderAnHourIsShownInMinutes() throws Exception {
        // A new account has no study time, which shows as the minutes text alone with a streak of
        // 0.
        UserSession.saveLoginResult(app, Screens.register("13811110031"));
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.my_radiobutton);
        // The time field starts empty and is filled after the answer.
        Screens.until(() -> !text(main, R.id.text_my_time).isEmpty());
        assertEquals(app.getString(R.string.minutes), text(main, R.id.text_my_time));
        assertEquals("0", text(main, R.id.text_my_study_continual));
    }

    @Test
    public void theNewerMyPageShowsAnUpdatePutOffAtLaunch() throws Exception {
        TestBackend.logIn(app);
        // 0.9.5 gets the optional dialog at launch, as in the launcher test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        Screens.open(EntranceActivity.class);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        // The left button puts the update off, which the newer my page later shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_custom_dialog_left).performClick();
        Screens.follow(MainActivity.class);

        FragmentActivity host = Screens.open(FragmentActivity.class);
        // commitNow adds the fragment at once, so its views exist before the test waits on them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment2()).commitNow();
        Screens.until(() -> "Tom".equals(text(host, R.id.text_my_cnname)));
        // The new-version dot must be visible because the update was put off above.
        assertEquals(View.VISIBLE, host.findViewById(R.id.version_new_point).getVisibility());
        Screens.tap(host, R.id.layout_my_order);
        Screens.started(MyOrderActivity.class);
    }

    @Test
    public void settingsLeadToTheAccountScreensAndLogOut() throws Exception {
        TestBackend.logIn(app);
        SettingActivity setting = Screens.open(SettingActivity.class);
        assertEquals(app.getString(R.string.setting), text(setting, R.id.text_toolbar_center));
        // The settings screen stays open, so each row is tapped on the same activity in turn.
        Screens.tap(setting, R.id.layout_setting_parent_data);
        Screens.started(ParentDataActivity.class);
        Screens.tap(setting, R.id.layout_setting_modify_pwd);
        Screens.started(ModifyPwdActivity.class);
        Screens.tap(setting, R.id.layout_setting_about);
        Screens.started(AboutTalkeeActivity.class);

        // Logout asks first, and the dialog's yes view carries out the logout.
        Screens.tap(setting, R.id.layout_setting_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.layout_logout_yes).performClick();
        Screens.follow(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertNull(UserSession.getUser(app));
        // After logout the cache still returns a user object, and its id is 0.
        assertEquals(0, CommCache.getUserInfo().getUserId());
    }

    @Test
    public void aboutUsShowsThePhoneMailAndTerms() {
        AboutTalkeeActivity about = Screens.open(AboutTalkeeActivity.class);
        // The contact details arrive from the backend, so the test waits for the phone number.
        Screens.until(() -> "4000-000-000".equals(text(about, R.id.text_about_talkee_phone)));
        assertEquals("service@example.com", text(about, R.id.text_about_talkee_email));
        assertEquals("v 1.0.0", text(about, R.id.text_about_talkee_v));

        Screens.tap(about, R.id.layout_about_service_term);
        // Only the end of the address is checked, not its host.
        assertTrue(Screens.started(ComWebActivity.class).getStringExtra("INTENT_KEY_HTML_URL").endsWith("web/terms.html"));
    }

    private static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
