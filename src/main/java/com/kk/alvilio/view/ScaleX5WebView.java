/*
 * Web view that removes two named JavaScript interfaces when it is built and ignores the size its
 * parent offers. It measures itself from the screen width instead: three screen widths minus seven
 * 9-dip gaps, scaled by 101/428, with a height of 125/202 of that width.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.kk.alvilio.utils.Util;

public class ScaleX5WebView extends WebView {
    private Context context;
    private float mRatio;
    private int screenWidth;

    public ScaleX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Both constructors run init, which sets screenWidth.
        init(context, attrs);
    }

    public ScaleX5WebView(Context context){
        super(context);
        this.context = context;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs){
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        // The width is read once here, so measuring later uses the width the display had when the
        // view was constructed.
        screenWidth = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: with a screen width of 1080 and Util.dip2px returning 27 for 9 dip, this gives
        // 3240 - 189 = 3051, so w = 3051 * 101 / 428 = 719 and h = 719 * 125 / 202 = 444.
        int newWidth = screenWidth * 3 - (Util.dip2px(context, 9.0f) * 7);

        int w = newWidth * 101 / 428;
        int h = w * 125 / 202;

        // Both specs are EXACTLY, so whatever the parent passed in never changes the final size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
