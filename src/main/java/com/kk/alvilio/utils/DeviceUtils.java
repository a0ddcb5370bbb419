package com.kk.alvilio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.kk.alvilio.helper.DeviceIdHelper;

public class DeviceUtils {

    /**
     * Opens the dialer with phone filled in (see DeviceIdHelper.call).
     */
    public static void callPhone(String phone, Activity activity) {
        DeviceIdHelper.call(phone, activity);
    }

    /**
     * The device id sent to the server: the ANDROID_ID (apps can no longer read the MAC address),
     * "" when the system has none.
     */
    public static String getMacid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * True when the app with packageName is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same rule as DeviceIdHelper.isPhoneNumber.
     */
    public static boolean isMobileNO(String phone) {
        return DeviceIdHelper.isPhoneNumber(phone);
    }
}
