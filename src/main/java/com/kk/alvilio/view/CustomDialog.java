/*
 * Builds a message dialog from fields filled by its setters. onCreate reads the title, content,
 * button texts and colours once and hands each button to setupButton, so these must be set before
 * the dialog is first shown. setupButton hides a button whose text is null and otherwise wires a
 * click handler that picks the left or right listener at tap time.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * Centred message dialog with an optional title and one or two buttons. A button shows only when
 * its text has been set; a button without a listener just closes the dialog.
 */
public class CustomDialog extends BaseDialog {

    public interface OnCustomDialogClickListener {
        void onClick(CustomDialog dialog);
    }

    private String titleText;
    private String contentText;
    private String leftText;
    private String rightText;
    private int leftTextColor;
    private int rightTextColor;
    /**
     * These flags mark whether a colour was given, since every int is a valid colour; without them
     * a button with no colour set would be painted with colour 0.
     */
    private boolean leftColorSet = false;
    private boolean rightColorSet = false;
    private OnCustomDialogClickListener leftClickListener;
    private OnCustomDialogClickListener rightClickListener;

    public CustomDialog(Context context) {
        super(context, R.style.Theme_KKDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        TextView titleView = (TextView) findViewById(R.id.text_custom_dialog_title);
        TextView contentView = (TextView) findViewById(R.id.text_custom_dialog_content);
        TextView leftView = (TextView) findViewById(R.id.text_custom_dialog_left);
        TextView rightView = (TextView) findViewById(R.id.text_custom_dialog_right);

        // The title is hidden for null and for an empty string alike, whereas buttons are hidden
        // only for null.
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        titleView.setText(titleText);
        contentView.setText(contentText);
        setupButton(leftView, leftText, leftColorSet, leftTextColor, true);
        setupButton(rightView, rightText, rightColorSet, rightTextColor, false);
    }

    private void setupButton(TextView button, String text, boolean colorSet, int color, final boolean left) {
        // Only null hides the button; an empty string still shows an empty, tappable button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        if (colorSet) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each tap rather than captured, so a listener set
                // after onCreate still takes effect. With no listener the tap closes the dialog;
                // with one, the listener must close it.
                OnCustomDialogClickListener listener = left ? leftClickListener : rightClickListener;
                if (listener != null) {
                    listener.onClick(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setLeftTextColor(int color) {
        this.leftTextColor = color;
        this.leftColorSet = true;
    }

    public void setRightTextColor(int color) {
        this.rightTextColor = color;
        this.rightColorSet = true;
    }

    public void setLeftClickListener(OnCustomDialogClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(OnCustomDialogClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }
}
