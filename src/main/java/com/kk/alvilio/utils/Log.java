/*
 * Wraps android.util.Log so that every call is dropped unless setDebugEnable(true) has been
 * called. isDebug starts false, so nothing is logged by default. Overloads without a tag log under
 * the shared TAG, and overloads taking a tag pass it through unchanged, except w(tag, msg, tr).
 * The switch is a plain static field, so changing it affects every later call in the process.
 */
package com.kk.alvilio.utils;

/**
 * 日志类,通过 <code>Log.setDebugEnable(false)</code> 语句来进行整个工程的打印日志的开关.
 *
 */
public class Log {

    private static boolean isDebug = false;
    /**
     * Public and non-final, so reassigning it changes the tag of every untagged overload and the
     * prefix used by w(tag, msg, tr).
     */
    public static String TAG = "AlviLio";

    public static void setDebugEnable(boolean enable) {
        isDebug = enable;
    }

    public static void v(String msg) {
        if (isDebug) {
            android.util.Log.v(TAG, msg);
        }
    }

    public static void v(String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.v(TAG, msg, tr);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            android.util.Log.d(TAG, msg);
        }
    }

    /**
     * The tag is used exactly as given; unlike w(tag, msg, tr), it gets no TAG prefix.
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void d(String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.d(TAG, msg, tr);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            android.util.Log.i(TAG, msg);
        }
    }

    public static void i(String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.i(TAG, msg, tr);
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            android.util.Log.w(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isDebug) {
            // This overload prefixes the shared tag. For example, tag "net" logs under
            // "AlviLio_net".
            android.util.Log.w(TAG + "_" + tag, msg, tr);
        }
    }

    public static void w(String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.w(TAG, msg, tr);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            android.util.Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.e(tag, msg, tr);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (isDebug) {
            android.util.Log.e(TAG, msg, tr);
        }
    }

    /**
     * Tagged overloads log under the given tag only, so their output does not show when filtering
     * on TAG.
     */
    public static void i(String tag, String msg) {
        if (isDebug) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            android.util.Log.e(tag, msg);
        }
    }
}
