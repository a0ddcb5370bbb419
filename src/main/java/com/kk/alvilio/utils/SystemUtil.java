package com.kk.alvilio.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * Android version, e.g. "9".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Device model, e.g. "Pixel 3".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
