package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose letters get a coloured outline once setOutlineTextView has been called.
 */
public class StrokeTextView extends TextView {

    private boolean hasOutline = false;
    private int outlineColor;
    /**
     * Set while onDraw swaps the text colour, so the swap does not schedule another draw.
     */
    private boolean drawing = false;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOutlineTextView(int color) {
        outlineColor = color;
        hasOutline = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasOutline) {
            super.onDraw(canvas);
            return;
        }
        drawing = true;
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        // outline first, then the letters themselves on top of it
        setTextColor(outlineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getTextSize() / 8);
        super.onDraw(canvas);
        setTextColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
        drawing = false;
    }

    @Override
    public void invalidate() {
        if (!drawing) {
            super.invalidate();
        }
    }
}
