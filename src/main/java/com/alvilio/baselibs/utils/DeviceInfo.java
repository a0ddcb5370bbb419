package com.alvilio.baselibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备及应用信息
 */
public class DeviceInfo {

    /**
     * The app's versionName from the manifest, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
