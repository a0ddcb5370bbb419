package com.galmeto.pay.kkpaylib.widget;

import android.content.Context;

import com.kk.alvilio.view.CommonProgressDialog;

/**
 * The pay library's progress dialog: a spinner with a message, the same as the app's
 * CommonProgressDialog.
 */
public class CustomProgressDialog extends CommonProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
