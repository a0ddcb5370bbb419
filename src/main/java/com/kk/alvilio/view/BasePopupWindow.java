package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * PopupWindow that takes focus and closes on a touch outside it or on Back.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        // outside touches are only delivered while the window has a background
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
