/*
 * Draws progress with a fixed drawable resource and overlays one thin white vertical marker at an
 * x position the caller sets. setStartX stores the position and invalidates the view. onDraw then
 * paints the marker on top of the standard bar whenever the position is positive.
 */
package com.kk.alvilio.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;

/**
 * 带刻度的进度条
 */
public class MarkerProgressBar extends ProgressBar {
    private Paint mMarkerColorPaint;
    private float startX = 0;

    public MarkerProgressBar(Context context) {
        super(context);
        init();
    }

    public MarkerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this, so every instance gets the same progress drawable and
     * marker paint.
     */
    private void init() {
        //创建进度条样式
        setProgressDrawable(getResources()
                .getDrawable(R.drawable.video_record_progress_bg));
        //创建画笔
        mMarkerColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMarkerColorPaint.setColor(getResources().getColor(R.color.white));
        mMarkerColorPaint.setStyle(Paint.Style.STROKE);
        // A stroke paint of 1.5dp draws the marker as a thin line, not a filled shape.
        mMarkerColorPaint.setStrokeWidth(Util.dip2px(1.5f));
    }

    public void setStartX(float startX) {

        Log.d("setStartX " + startX);

        this.startX = startX;

        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero, the starting value, and negative positions hide the marker. When shown, the line
        // runs from the top edge down 4dp, drawn after super so it sits over the progress.
        if (startX > 0) {
            canvas.save();
            canvas.drawLine(startX, 0, startX, Util.dip2px(4f),
                    mMarkerColorPaint);
            canvas.restore();
        }
    }
}
