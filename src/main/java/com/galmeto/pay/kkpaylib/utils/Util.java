package com.galmeto.pay.kkpaylib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.galmeto.pay.kkpaylib.widget.CustomProgressDialog;

import java.io.IOException;

/**
 * Helpers of the pay library. The display, network and toast helpers hand on to
 * com.kk.alvilio.utils.Util.
 */
public class Util {

    public static int dip2px(Context context, int dpValue) {
        return com.kk.alvilio.utils.Util.dip2px(context, dpValue);
    }

    public static float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Resource ids by name; 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * 0 none, 1 Wi-Fi, 2 mobile.
     */
    public static int getNetWorkState(Context context) {
        return com.kk.alvilio.utils.Util.getNetWorkState(context);
    }

    public static boolean isSdCardenable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Sets the permission bits of path, e.g. mode "644", so that an installer can read a
     * downloaded file. A failure is only logged.
     */
    public static void chmod(String mode, String path) {
        try {
            Runtime.getRuntime().exec(new String[]{"chmod", mode, path}).waitFor();
        } catch (IOException e) {
            LogUtil.e("Util", "chmod " + path + " failed", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Shows a progress dialog with message. Its spinner always turns, so indeterminate changes
     * nothing.
     */
    public static CustomProgressDialog showProgress(Context context, CharSequence title, String message,
                                                    boolean indeterminate, boolean cancelable) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Opens the soft keyboard after delayMillis ms, e.g. once a dialog's edit field is shown.
     */
    public static void showSoftkeyBoardDelay(final Context context, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                com.kk.alvilio.utils.Util.openSoftKeyBoard(context);
            }
        }, delayMillis);
    }

    public static void showToast(Context context, int resId) {
        com.kk.alvilio.utils.Util.showToast(context, resId);
    }

    public static void showToast(Context context, String msg) {
        com.kk.alvilio.utils.Util.showToast(context, msg);
    }
}
