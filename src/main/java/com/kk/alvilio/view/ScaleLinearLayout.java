/*
 * A LinearLayout whose height is forced from the screen width, ignoring the height it is offered,
 * while the width spec passes through unchanged. The screen width is read once, when the view is
 * constructed.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.kk.alvilio.utils.Util;

public class ScaleLinearLayout extends LinearLayout {

    private Context context;
    /**
     * Display width in pixels, captured in init and not refreshed afterwards.
     */
    private int screenWidth;

    public ScaleLinearLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ScaleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ScaleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Display.getWidth gives the display's width in pixels; every constructor calls this once.
     */
    private void init() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // height follows a width derived from the screen width, at a 202:125 aspect ratio
        int width = (screenWidth* 3 - Util.dip2px(context,9) * 7)* 101 / 428 ;

        // Worked example: on a 1080 px wide screen where 9 dp converts to 27 px, width = (3240 -
        // 189) * 101 / 428 = 308151 / 428 = 719 after integer division. The height is then 719 *
        // 125 / 202 = 444.9, truncated to 444.
        int height = (int) ((float) width * 125f / 202f);
        // EXACTLY makes the layout take this height whatever the parent allowed, and it is passed
        // on to the children's measurement.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
