package com.kk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Gives the white title bar screens a white status bar with dark icons. The same look goes under
 * every name the screens use (setStatusBar, init, apply, setup, setStatusBarStyle).
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Dark status bar icons need API 23; before that the system bar stays as it is.
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void init(Activity activity) {
        setStatusBar(activity);
    }

    public static void apply(Activity activity) {
        setStatusBar(activity);
    }

    public static void setup(Activity activity) {
        setStatusBar(activity);
    }

    /**
     * Only an Activity has a status bar; any other context is left alone.
     */
    public static void setStatusBarStyle(Context context) {
        if (context instanceof Activity) {
            setStatusBar((Activity) context);
        }
    }
}
