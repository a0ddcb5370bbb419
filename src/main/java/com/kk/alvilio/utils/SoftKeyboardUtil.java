package com.kk.alvilio.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible frame.
 */
public class SoftKeyboardUtil {

    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getHeight();
                // What the keyboard covers: the part of the window below the visible frame.
                int keyboardHeight = height - rect.bottom;
                if (previousKeyboardHeight != keyboardHeight) {
                    // A cover of more than a quarter of the window is a keyboard; less is the
                    // navigation bar or the like.
                    boolean visible = keyboardHeight > height / 4;
                    listener.onSoftKeyBoardChange(visible ? keyboardHeight : 0, visible);
                }
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    public interface OnSoftKeyboardChangeListener {
        /**
         * @param softKeybardHeight keyboard height in px, 0 when it is closed
         */
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }
}
