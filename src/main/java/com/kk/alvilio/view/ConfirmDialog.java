/*
 * Builds a two-button confirmation from values stored by its setters. onCreate reads them once
 * into the layout, so text and colours must be set before the dialog is first shown. Each paired
 * setter (content, negative, positive) just forwards to its counterpart, so both names write the
 * same field. The click handlers look up the listener field at click time, and when a listener is
 * present the dialog leaves closing to it.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * Question with a cancel (negative) and a confirm (positive) button. Both sets of names are used
 * by callers: message/content, cancel/negative, confirm/positive. A button without a listener
 * just closes the dialog.
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Callers override either onClick or onConfirm; the dialog calls onClick, which by default
     * hands on to onConfirm.
     */
    public static abstract class OnConfirmListener {
        /**
         * A listener that overrides only onConfirm still runs, because both button handlers call
         * onClick.
         */
        public void onClick(ConfirmDialog dialog) {
            onConfirm(dialog);
        }

        /**
         * Empty by default, so a listener that overrides neither method does nothing and leaves
         * the dialog open.
         */
        public void onConfirm(ConfirmDialog dialog) {
        }
    }

    private String message;
    private String cancelText;
    private String confirmText;
    /**
     * Integer rather than int so that null means no colour was set and the layout's own colour
     * stays.
     */
    private Integer cancelTextColor;
    private Integer confirmTextColor;
    private OnConfirmListener cancelListener;
    private OnConfirmListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.Theme_KKDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView messageView = (TextView) findViewById(R.id.text_confirm_dialog_message);
        TextView cancelView = (TextView) findViewById(R.id.text_confirm_dialog_cancel);
        TextView confirmView = (TextView) findViewById(R.id.text_confirm_dialog_confirm);
        messageView.setText(message);
        // A null text keeps whatever label the layout supplies for the button.
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        if (cancelTextColor != null) {
            cancelView.setTextColor(cancelTextColor);
        }
        if (confirmTextColor != null) {
            confirmView.setTextColor(confirmTextColor);
        }
        // When a listener is set it runs instead of dismiss, so a listener that wants the dialog
        // gone must call dismiss on the dialog it is passed.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Takes effect only if called before onCreate; afterwards the text view is not updated.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setNegativeText(String text) {
        setCancelText(text);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setPositiveText(String text) {
        setConfirmText(text);
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setNegativeTextColor(int color) {
        setCancelTextColor(color);
    }

    public void setConfirmTextColor(int color) {
        this.confirmTextColor = color;
    }

    public void setPositiveTextColor(int color) {
        setConfirmTextColor(color);
    }

    /**
     * Read when the button is tapped, so it may be set or replaced while the dialog is showing.
     */
    public void setOnCancelClickListener(OnConfirmListener listener) {
        this.cancelListener = listener;
    }

    public void setNegativeListener(OnConfirmListener listener) {
        setOnCancelClickListener(listener);
    }

    public void setOnConfirmClickListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setPositiveListener(OnConfirmListener listener) {
        setOnConfirmClickListener(listener);
    }
}
