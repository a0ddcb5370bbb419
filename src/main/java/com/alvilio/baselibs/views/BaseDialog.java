package com.alvilio.baselibs.views;

import android.app.Dialog;
import android.content.Context;

/**
 * Common base of the app's dialogs. Each subclass sets its own content and window in its
 * constructor or onCreate.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
