/*
 * A centred message dialog with an optional title and two buttons. The setters only store values;
 * initView applies them when onCreate runs, so they must be called before the dialog is first
 * shown. The colour setters are the exception, because they also update buttons that already
 * exist. Either button dismisses the dialog and then runs its listener. A listener passed to
 * setOnDismissListener is kept in a field and called from onDismiss, because the dialog registers
 * itself as the real dismiss listener.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MessageDialog extends BaseDialog implements DialogInterface.OnDismissListener {


    private TextView tvMessage;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView title;
    private int msgid;
    private String msgStr;
    private int leftStrId;
    private int rightStrId;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    /**
     * Outer dismiss listener, called from onDismiss; the dialog itself is what is registered with
     * the base class.
     */
    private OnDismissListener onDismissListener;
    private int titleId;
    private int leftColor;
    private int rightColor;
    private Context context;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.translucentDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Fullscreen flag keeps the status bar hidden while the dialog is up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();

        // Goes through super because the overridden setOnDismissListener only stores the listener
        // in a field.
        super.setOnDismissListener(this);
    }

    /**
     * Stores the listener instead of registering it, so the dialog's own onDismiss stays
     * registered and forwards to it.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    private void initView() {
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);
        title = (TextView) findViewById(R.id.title);

        // A resource id above zero takes precedence over a string message; with neither set, the
        // layout's text stays.
        if (msgid > 0) {
            tvMessage.setText(msgid);
        } else if (msgStr != null) {
            tvMessage.setText(msgStr);
        }
        // Zero means unset, so each button keeps the layout's default text unless an id was given.
        if (leftStrId > 0) {
            tvLeft.setText(leftStrId);
        }
        if (rightStrId > 0) {
            tvRight.setText(rightStrId);
        }
        // The title view is made visible only when an id was set; otherwise it keeps its layout
        // visibility.
        if (titleId > 0) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleId);
        }
        // A colour of 0 counts as no colour chosen, so the layout's colour stays.
        if (leftColor != 0) {
            tvLeft.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            tvRight.setTextColor(rightColor);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog is dismissed before the listener runs; with a null listener the
                // button only closes it.
                MessageDialog.this.dismiss();
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MessageDialog.this.dismiss();
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    /**
     * Both values are read in initView, so this only takes effect if called before the dialog is
     * first created.
     */
    public void setLeftButton(@StringRes int leftStrId, View.OnClickListener leftClickListener) {
        this.leftStrId = leftStrId;
        this.leftClickListener = leftClickListener;
    }

    public void setRightButton(@StringRes int rightStrId, View.OnClickListener rightClickListener) {
        this.rightStrId = rightStrId;
        this.rightClickListener = rightClickListener;
    }

    /**
     * 设置左边button的颜色
     */
    public void setLeftTextColor(int color) {
        // Stored for initView and also applied at once when the button already exists, so this
        // works before or after showing.
        this.leftColor = color;
        if (tvLeft != null && leftColor+"" != null) {
            tvLeft.setTextColor(leftColor);
        }
    }
    /**
     * 设置右边button的颜色
     */
    public void setRightTextColor(int color) {
        // Same as the left colour: stored, and applied at once if the right button already exists.
        this.rightColor = color;
        if (tvRight != null && rightColor+"" != null) {
            tvRight.setTextColor(rightColor);
        }
    }

    /**
     * A message id set through the int overload takes precedence over this string.
     */
    public void setMessage(String message) {
        this.msgStr = message;
    }

    public void setMessage(@StringRes int messageId) {
        this.msgid = messageId;
    }

    /**
     * Only stores the id; initView shows it in the layout's title view rather than as a window
     * title.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        this.titleId = titleId;
    }


    /**
     * Called when the dialog closes, including after either button, and forwards to the outer
     * listener if one was given.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
