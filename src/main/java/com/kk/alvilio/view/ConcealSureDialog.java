/*
 * Shows a centered confirmation dialog with a message, an optional title and one left button. The
 * setters only store resource ids, a string and a listener in fields, and initView copies them
 * onto the views when onCreate runs on the first show. Values set after that are not applied. A
 * left-button click closes the dialog and then runs the caller's listener.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ConcealSureDialog extends HandlerDialog {
    private TextView tvMessage;
    private TextView tvLeft;
    private int leftStrId;
    private int rightStrId;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private Context mContext;
    private int msgid;
    private int titleId;
    private String msgStr;
    private TextView title;
    private ImmersionBar mImmersionBar;

    public ConcealSureDialog(@NonNull Context context) {
        super(context, R.style.translucentDialogTheme);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_conceal);
        // The window is centered and sized to wrap its content after the layout is set, so the
        // dialog takes the size of its layout.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        title = (TextView) findViewById(R.id.title);
        // A positive resource id takes precedence over msgStr, so with both set the id's text is
        // shown; with neither set the layout's own text stays.
        if(msgid>0){
            tvMessage.setText(msgid);
        } else if(msgStr!=null){
            tvMessage.setText(msgStr);
        }
        // A zero id means the layout's default label is kept.
        if (leftStrId > 0) {
            tvLeft.setText(leftStrId);
        }
        // The title view is made visible only here, when a title id has been set.
        if (titleId > 0) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleId);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the whole handler, including
                // the caller's listener.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The dialog is dismissed before the listener runs, so the listener runs after the
                // dialog has closed.
                dismiss();
                if (leftClickListener != null) {
                    leftClickListener.onClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setLeftButton(@StringRes int leftStrId, View.OnClickListener leftClickListener) {
        this.leftStrId = leftStrId;
        this.leftClickListener = leftClickListener;
    }

    public void setRightButton(@StringRes int rightStrId, View.OnClickListener rightClickListener) {
        this.rightStrId = rightStrId;
        this.rightClickListener = rightClickListener;
    }

    /**
     * This only stores the id, which is read in initView, so it must be called before the first
     * show to take effect.
     */
    public void setMessage(@StringRes int msgid) {
        this.msgid = msgid;
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        this.titleId = titleId;
    }

    public void setMessage(String msgStr) {
        this.msgStr = msgStr;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
