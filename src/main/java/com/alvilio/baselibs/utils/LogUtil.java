package com.alvilio.baselibs.utils;

import com.kk.alvilio.utils.Log;

/**
 * Log calls of the base library; they go through com.kk.alvilio.utils.Log and so follow its
 * debug switch.
 */
public class LogUtil {

    public static void d(String msg) {
        Log.d(msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
