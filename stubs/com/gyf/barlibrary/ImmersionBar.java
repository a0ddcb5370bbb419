// Stand-in for ImmersionBar (com.gyf.barlibrary, not served), which draws the app under a transparent status
// bar. The stand-in leaves the system bars as they are: every setting is accepted and init() changes nothing.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Activity activity, Dialog dialog, String tag) {
        return new ImmersionBar();
    }

    /** Would pad the title bar by the status bar height. */
    public static void setTitleBar(Activity activity, View... views) {
    }

    public ImmersionBar titleBar(View view) {
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
