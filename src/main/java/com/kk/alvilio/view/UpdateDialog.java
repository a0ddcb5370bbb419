/*
 * Adapts CustomDialog for callers that want the concrete UpdateDialog. The text and colour setters
 * pass straight through to the base dialog. Each listener setter wraps its listener in a
 * CustomDialog.OnCustomDialogClickListener, which ignores the CustomDialog it is given and calls
 * the listener with UpdateDialog.this instead.
 */
package com.kk.alvilio.view;

import android.content.Context;

/**
 * Update (and notice) dialog. It is a CustomDialog whose listeners receive the UpdateDialog; the
 * second set of names (setLeftButtonText, setContent, setOnLeftClickListener ...) hands on to the
 * same fields.
 */
public class UpdateDialog extends CustomDialog {

    /**
     * ButtonClickListener has the same single onClick(UpdateDialog) shape. The
     * setLeftClickListener/setRightClickListener pair takes this interface and the
     * setOnLeftClickListener/setOnRightClickListener pair takes the other.
     */
    public interface OnCustomDialogClickListener {
        void onClick(UpdateDialog dialog);
    }

    public interface ButtonClickListener {
        void onClick(UpdateDialog dialog);
    }

    public UpdateDialog(Context context) {
        super(context);
    }

    public void setContent(String content) {
        setContentText(content);
    }

    public void setLeftButtonText(String text) {
        setLeftText(text);
    }

    public void setRightButtonText(String text) {
        setRightText(text);
    }

    public void setLeftButtonColor(int color) {
        setLeftTextColor(color);
    }

    public void setRightButtonColor(int color) {
        setRightTextColor(color);
    }

    public void setLeftClickListener(final OnCustomDialogClickListener listener) {
        // The argument is a CustomDialog.OnCustomDialogClickListener, not this class's nested
        // interface. The call therefore resolves to the inherited overload rather than recursing
        // into this method.
        setLeftClickListener(new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                // The dialog passed in is dropped, so the listener gets the UpdateDialog and can
                // call the subclass setters on it.
                listener.onClick(UpdateDialog.this);
            }
        });
    }

    public void setRightClickListener(final OnCustomDialogClickListener listener) {
        setRightClickListener(new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                listener.onClick(UpdateDialog.this);
            }
        });
    }

    public void setOnLeftClickListener(final ButtonClickListener listener) {
        setLeftClickListener(new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                listener.onClick(UpdateDialog.this);
            }
        });
    }

    public void setOnRightClickListener(final ButtonClickListener listener) {
        setRightClickListener(new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                listener.onClick(UpdateDialog.this);
            }
        });
    }
}
