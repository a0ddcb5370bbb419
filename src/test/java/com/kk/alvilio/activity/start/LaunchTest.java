/*
 * Drives the launcher screen against the test backend and checks where startup leads: to login
 * with no saved user, to the main screen for a saved one, and through the update dialog when the
 * installed version name is set below the offered version. Each test opens the launcher through
 * Screens and waits with Screens.until for the dialog or the next screen. Screens.closeAll after
 * each test tears down what was opened. The installed version is written into Robolectric's
 * package info before the launcher opens, so the version check reads the edited value.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.main.EntranceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The launcher checks the version with the server, may offer the update, and then moves on
 * to login or, for a saved user, to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The Robolectric application; tests read strings, the package manager and started activities
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        // The backend must be running before any screen sends its version request.
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void withoutAUserTheLauncherOpensLogin() {
        EntranceActivity entrance = Screens.open(EntranceActivity.class);
        Screens.follow(LoginActivity.class);
        // The launcher finishes itself once it moves on, so it is not left under login in the back
        // stack.
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void aSavedUserGoesStraightToTheMainScreen() throws Exception {
        // The user must be saved before the launcher opens, because the launcher decides where to
        // go from the saved state.
        TestBackend.logIn(app);
        Screens.open(EntranceActivity.class);
        Screens.follow(MainActivity.class);
    }

    @Test
    public void anOlderAppIsOfferedTheUpdateAndMayPutItOff() {
        // 0.9.5 is below the offered 1.0.0 and gives the optional dialog; the forced case below
        // uses 0.8.0.
        setInstalledVersion("0.9.5");
        Screens.open(EntranceActivity.class);
        // The dialog appears only after the version answer arrives, so the test waits for it.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_title_tips), text(dialog, R.id.text_custom_dialog_title));
        assertEquals("Version 1.0.0: new lessons and fixes.", text(dialog, R.id.text_custom_dialog_content));

        // In this optional dialog the left button puts the update off; the forced dialog reuses
        // the same view with the update_ok label.
        dialog.findViewById(R.id.text_custom_dialog_left).performClick();
        assertFalse(dialog.isShowing());
        Screens.follow(LoginActivity.class);
    }

    /** Refusing the storage permission for an optional update skips it and startup goes on to login. */
    @Test
    public void refusingStorageForAnOptionalUpdateGoesOnToLogin() {
        setInstalledVersion("0.9.5");
        EntranceActivity entrance = Screens.open(EntranceActivity.class);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        // The right button starts the update, which asks for storage first; Robolectric records
        // that request as a started intent with ACTION_REQUEST_PERMISSIONS.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_custom_dialog_right).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.nextStarted().getAction());

        ShadowActivity.PermissionsRequest request = shadowOf(entrance).getLastRequestedPermission();
        // The results array must pair one result with each requested permission, so it takes their
        // count and every entry is denied.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        entrance.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Screens.follow(LoginActivity.class);
    }

    @Test
    public void aForcedUpdateDownloadsAndRefusesAnArchiveNotSignedLikeTheApp() {
        setInstalledVersion("0.8.0");
        // Granting storage beforehand lets the download start without a permission request in
        // between.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.open(EntranceActivity.class);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A forced update cannot be dismissed by Back or an outside tap.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.update_ok), text(dialog, R.id.text_custom_dialog_left));

        dialog.findViewById(R.id.text_custom_dialog_left).performClick();
        // The downloaded archive is refused with this toast, and startup still goes on to login.
        Screens.toast("\u4e0b\u8f7d\u5931\u8d25");
        Screens.follow(LoginActivity.class);
    }

    private void setInstalledVersion(String versionName) {
        // getInternalMutablePackageInfo edits the package info in place, so the app reads this
        // versionName on its next lookup.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    private static String text(Dialog dialog, int id) {
        // The cast throws if the id is not a TextView, and the call throws if the dialog lacks the
        // id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
