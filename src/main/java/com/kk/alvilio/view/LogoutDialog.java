package com.kk.alvilio.view;

import android.content.Context;
import android.view.View;

/**
 * Logout confirmation at the bottom of the screen; the dialog itself is LogOutPopupWindow.
 */
public class LogoutDialog extends LogOutPopupWindow {

    public LogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs when "log out" is confirmed, before the dialog closes.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        setOnLogoutClickListener(listener);
    }
}
