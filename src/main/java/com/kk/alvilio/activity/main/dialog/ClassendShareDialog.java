/*
 * Shows a centered, non-cancelable dialog with an ok and a close button and reports the pressed
 * button to an optional ShareClickListener. Both buttons dismiss first, then notify the listener,
 * if one was set, through onGo or onClose.
 */
package com.kk.alvilio.activity.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ClassendShareDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private View rootView;
    private ShareClickListener shareClickListener;

    public ClassendShareDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the not-focusable flags lets the window take input focus.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_class_end_share, null);
        setContentView(rootView);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // findViewById finds these views only after setContentView, so the listeners are wired
        // last.
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ok:
                dismiss();
                // The listener is optional; without one, both buttons just close the dialog.
                if (shareClickListener != null) {
                    shareClickListener.onGo();
                }
                break;
            case R.id.close:
                dismiss();
                if (shareClickListener != null) {
                    shareClickListener.onClose();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Host callbacks invoked after the dialog is dismissed: onGo for the ok button, onClose for
     * the close button.
     */
    public interface ShareClickListener {
        void onGo();

        void onClose();
    }
}
