/*
 * Base dialog that gives every subclass a ready MyHandler bound to the dialog through a weak
 * reference.
 */
package com.kk.alvilio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class HandlerDialog extends Dialog {

    public MyHandler mHandler ;

    public HandlerDialog(Context context) {
        super(context);
        mHandler = new MyHandler(this);
    }

    public HandlerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mHandler = new MyHandler(this);
    }

    public static class MyHandler extends Handler {
        /**
         * The weak reference lets the dialog be collected while messages still wait in the queue;
         * handleMessage only calls the base implementation.
         */
        private WeakReference<Dialog> mDialog;

        public MyHandler(Dialog dialog) {
            mDialog =new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }
}
