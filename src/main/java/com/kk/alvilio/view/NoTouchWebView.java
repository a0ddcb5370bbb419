/*
 * A ScaleX5WebView whose onTouchEvent always returns false, so every touch it receives is reported
 * as unhandled instead of being consumed here.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoTouchWebView extends ScaleX5WebView{
    public NoTouchWebView(Context context) {
        super(context);
    }

    public NoTouchWebView(Context context, AttributeSet set) {
        super(context, set);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
