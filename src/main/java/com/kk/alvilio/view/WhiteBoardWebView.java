/*
 * Web view that sizes itself from the screen width read at construction. The width is three screen
 * widths minus seven 9-dip gaps, scaled by 101/428, and the height is 125/202 of that width. It
 * logs the screen width when built and again on each measure, along with the computed size.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.webkit.WebView;

import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;

public class WhiteBoardWebView extends WebView {
    private Context context;
    private int screenWidth;

    public WhiteBoardWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public WhiteBoardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WhiteBoardWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        screenWidth = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        Log.e("jjq", "屏幕宽度init  ->   " + screenWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("jjq", "屏幕宽度onMeasure  ->   " + screenWidth);
        // screenWidth is read only once, in init, so a later change to the display size does not
        // affect this result.
        int newWidth = screenWidth * 3 - (Util.dip2px(context, 9.0f) * 7);

        int w = newWidth * 101 / 428;
        int h = w * 125 / 202;

        Log.e("jjq","白板的宽   ->  " + w + "      高  ->  " + h);
        // The parent's measure specs are ignored and super.onMeasure is not called; the view sets
        // its own size directly.
        setMeasuredDimension(w, h);
    }
}
