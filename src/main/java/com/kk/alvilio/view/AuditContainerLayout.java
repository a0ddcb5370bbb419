/*
 * Measures itself to an exact size derived from the device screen width, ignoring the specs the
 * parent passes in. The screen width is read once at construction through the WindowManager's
 * default display, and every measure pass reuses that cached value. The height is always three
 * quarters of the computed width.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;

/**
 * 自定义的playerView的容器，用于计算3：4的比例
 */
public class AuditContainerLayout extends FrameLayout {

    /**
     * Cached at construction, so a later change in display width is not picked up.
     */
    private int screenWidth;
    private Context context;

    public AuditContainerLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AuditContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public AuditContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        //获取wm
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        //屏幕宽度
        screenWidth = wm.getDefaultDisplay().getWidth();
        Log.e("audit", "屏幕宽度init  ->   " + screenWidth);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("audit", "屏幕宽度onMeasure  ->   " + screenWidth);
        //由屏幕宽度减去侧栏按比例所占宽度及9dp的间距，得到视频宽度
        int width = screenWidth - (3 * screenWidth - 7 * Util.dip2px(context, 9)) * 101 / 428 - 3 * Util.dip2px(context, 9);

        //高度计算比例 3:4
        int height = width * 3 / 4;

        Log.e("audit", "视频的宽   ->  " + width + "      高  ->  " + height);
        // EXACTLY specs force these sizes onto the FrameLayout whatever the parent asked for.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));


    }
}
