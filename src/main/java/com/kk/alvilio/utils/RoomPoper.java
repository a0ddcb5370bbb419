/*
 * Shows a RoomPopable's view in one Dialog, built by the first setContent or setContentTransparent
 * call and reused until destroy; it keeps the theme of whichever call built it. Callers set
 * content, optionally set a dismiss listener, and then call show. Any dismissal runs that listener
 * and then release, which calls the popable's onDismiss and clears both references. Setting new
 * content while showing dismisses the old content at once through dismissNow. Because release
 * clears the listener, it must be set again after each dismissal and after replacing visible
 * content.
 */
package com.kk.alvilio.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.kk.alvilio.R;

public class RoomPoper {

    private Dialog dialog;
    private Context context;
    /**
     * Content of the current showing; null after release.
     */
    protected RoomPopable mRoomPopable;
    /**
     * Called once per dismissal, then cleared by release.
     */
    protected PopupWindow.OnDismissListener mOnDismissListener;

    public RoomPoper(View parentView) {
        this.context = parentView.getContext();
    }

    public RoomPoper(Context context) {
        this.context = context;
    }

    public void setContent(final RoomPopable roomPopable) {

        // Replacing visible content dismisses it first, running the old listener and the old
        // popable's onDismiss before the new popable is stored.
        if (this.isShowing()) {
            dismissNow();
        }

        mRoomPopable = roomPopable;

        if (dialog == null) {
            dialog = new Dialog(context, R.style.translucentDialogTheme) {

                // Runs once, on the dialog's first show, with the popable captured when the dialog
                // was built. Later setContent calls set the same attributes directly below.
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams d = window.getAttributes();
                    d.width = roomPopable.getWidth();
                    d.height = roomPopable.getHeight();
                    d.x = roomPopable.getX();
                    d.y = roomPopable.getY();
                    window.setWindowAnimations(roomPopable.getAnimationStyle());
                    window.setAttributes(d);
                    dialog.setCanceledOnTouchOutside(roomPopable.getOutsideTouchable());
                    // These system UI flags apply only when setContent built the dialog; a dialog
                    // built by setContentTransparent never sets them.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            };
        }

        // Installed again on every call because dismissNow removes it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                release();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams d = window.getAttributes();
        d.width = roomPopable.getWidth();
        d.height = roomPopable.getHeight();
        d.x = roomPopable.getX();
        d.y = roomPopable.getY();
        // Sets the dim level to 0.3 on the 0 to 1 scale, against 0 in setContentTransparent.
        d.dimAmount = 0.3f;
        window.setWindowAnimations(roomPopable.getAnimationStyle());
        window.setAttributes(d);
        dialog.setCanceledOnTouchOutside(roomPopable.getOutsideTouchable());
        dialog.setContentView(roomPopable.getView());
    }

    public void setContentTransparent(final RoomPopable roomPopable) {

        if (this.isShowing()) {
            dismissNow();
        }

        mRoomPopable = roomPopable;

        if (dialog == null) {
            dialog = new Dialog(context, R.style.transparentDialogTheme) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams d = window.getAttributes();
                    d.width = roomPopable.getWidth();
                    d.height = roomPopable.getHeight();
                    d.x = roomPopable.getX();
                    d.y = roomPopable.getY();
                    window.setWindowAnimations(roomPopable.getAnimationStyle());
                    window.setAttributes(d);
                    dialog.setCanceledOnTouchOutside(roomPopable.getOutsideTouchable());
                }
            };
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                release();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams d = window.getAttributes();
        d.width = roomPopable.getWidth();
        d.height = roomPopable.getHeight();
        d.x = roomPopable.getX();
        d.y = roomPopable.getY();
        d.dimAmount = 0;
        window.setWindowAnimations(roomPopable.getAnimationStyle());
        window.setAttributes(d);
        dialog.setCanceledOnTouchOutside(roomPopable.getOutsideTouchable());
        dialog.setContentView(roomPopable.getView());
    }

    /**
     * Has no effect before the first setContent, since no dialog exists yet.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public RoomPopable getPoper() {
        return mRoomPopable;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The gravity stays on the shared window, so later plain show calls use it too.
     */
    public void show(int gravity) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(gravity);
            window.setAttributes(wl);
            dialog.show();
        }
    }

    /**
     * A second call finds mRoomPopable null and skips onDismiss, so destroy after a dismissal does
     * not repeat the hook.
     */
    private void release() {
        if (mRoomPopable != null) {
            mRoomPopable.onDismiss();
            mRoomPopable = null;
        }

        mOnDismissListener = null;
    }

    /**
     * The dialog listener is removed before dismiss, so the listener and release run exactly once,
     * synchronously here, instead of from the dialog callback.
     */
    private void dismissNow() {
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        release();
    }

    /**
     * This goes through the dialog's dismiss listener, so the popable's onDismiss runs only when
     * the dialog was showing; destroy covers the other case.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void destroy() {
        dismiss();
        release();
        // After destroy, the next setContent builds a new dialog.
        dialog = null;
    }
}
