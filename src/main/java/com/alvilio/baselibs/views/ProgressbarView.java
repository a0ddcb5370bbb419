/*
 * Draws a circular progress indicator: a filled inner disc, a full background ring around it, and
 * a clockwise arc from twelve o'clock in proportion to a 0–100 progress value. Constructors read
 * styled attributes before building paints, because each paint takes its color, stroke width or
 * text size from those fields; setProgress stores a value and asks for a redraw.
 */
package com.alvilio.baselibs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.alvilio.baselibs.R;

public class ProgressbarView extends View{

    /**
     * Progress out of totalProgress; setProgress does not clamp it, and onDraw draws the arc only
     * when it is above zero.
     */
    private int currentProgress = 0;
    private static final int totalProgress = 100;
    private Paint circlePaint, ringPaintBg, ringPaint, textPaint;

    private int centerX;
    private int centerY;

    private float radius;
    private float strokeWidth;
    private float ringRadius;
    private int circleColor;//小圆形背景色
    private int ringColor;//环色
    private int ringBgColor;//背景色

    private float txtWidth;
    private float txtHeight;

    public ProgressbarView(Context context) {
        super(context);
        initAttrs(context, null);
        initPaints();
    }

    public ProgressbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaints();
    }

    public ProgressbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaints();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, which yields the defaults below;
        // dimension defaults are in pixels, and recycle returns the pooled TypedArray once every
        // value is read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView, 0, 0);
        radius = ta.getDimension(R.styleable.ProgressBarView_radius, 80);
        strokeWidth = ta.getDimension(R.styleable.ProgressBarView_strokeWidth, 10);
        circleColor = ta.getColor(R.styleable.ProgressBarView_circleColor, Color.WHITE);
        ringColor = ta.getColor(R.styleable.ProgressBarView_ringColor, Color.WHITE);
        ringBgColor = ta.getColor(R.styleable.ProgressBarView_ringBgColor, Color.WHITE);
        // A stroke is centred on its path, so adding half the width puts the ring's inner edge on
        // the disc's edge; the defaults 80 and 10 give 85, with the stroke covering 80 to 90.
        ringRadius = radius + strokeWidth / 2;
        ta.recycle();
    }

    private void initPaints() {
        //画小圆形背景
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        //画环背景
        ringPaintBg = new Paint();
        ringPaintBg.setAntiAlias(true);
        ringPaintBg.setColor(ringBgColor);
        ringPaintBg.setStyle(Style.STROKE);
        ringPaintBg.setStrokeWidth(strokeWidth);

        //画环
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        //写字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Style.FILL);
        textPaint.setColor(ringColor);
        textPaint.setTextSize(radius / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on each draw so the circles stay centred after a resize; integer division
        // drops half a pixel for odd sizes.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        //画小圆背景
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        //画环背景
        RectF oval1 = new RectF();
        oval1.left = (centerX - ringRadius);
        oval1.top = (centerY - ringRadius);
        // Equals centerX + ringRadius, giving a square box of side 2 × ringRadius around the
        // centre.
        oval1.right = ringRadius * 2 + (centerX - ringRadius);
        oval1.bottom = ringRadius * 2 + (centerY - ringRadius);
        canvas.drawArc(oval1, 0, 360, false, ringPaintBg);

        //画环
        if (currentProgress > 0) {
            RectF oval = new RectF();
            oval.left = (centerX - ringRadius);
            oval.top = (centerY - ringRadius);
            oval.right = ringRadius * 2 + (centerX - ringRadius);
            oval.bottom = ringRadius * 2 + (centerY - ringRadius);
            // Starts at -90, which is twelve o'clock, and sweeps clockwise by the progress
            // fraction; progress 25 gives 25 / 100 × 360 = 90 degrees, ending at three o'clock.
            canvas.drawArc(oval, -90, currentProgress / (float) totalProgress * 360, false, ringPaint);
        }

        //写字
        if (currentProgress > 0) {
            String txtStr = "" + currentProgress
                    + "\u5206";
        }
    }

    public void setProgress(int progress){
        currentProgress = progress;
        // postInvalidate schedules onDraw through the UI thread's message queue, so this may be
        // called from a background thread.
        postInvalidate();
    }
}
