/*
 * Draws a filled green pie wedge across the view's bounds: each constructor builds one
 * anti-aliased fill paint, and onDraw sweeps 140 degrees clockwise from three o'clock, since a
 * start angle of 360 equals 0.
 */
package com.alvilio.baselibs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class LeftHalfCircleView extends View{

    private Paint paint;

    public LeftHalfCircleView(Context context) {
        super(context);
        initPaint();
    }

    public LeftHalfCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LeftHalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is the whole view, so a non-square view gives an elliptical wedge; useCenter
        // true closes the arc through the centre, giving a sector.
        canvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), 360, 140, true, paint);
    }
}
