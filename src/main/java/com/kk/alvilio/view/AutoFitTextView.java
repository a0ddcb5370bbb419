/*
 * Keeps maxTextSize as a ceiling and recomputes the shown size from it whenever the width, the
 * text or the requested size changes. fitText measures with a separate paint copied from the
 * view's, so trying sizes leaves the view alone, then applies the result through
 * super.setTextSize.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One-line TextView that shrinks its text until it fits the width; it never grows beyond the
 * size it was given.
 */
public class AutoFitTextView extends TextView {

    private float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutoFitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Read back in px after the unit conversion, so the ceiling becomes the new size. Fitting
        // against getWidth() does nothing before layout, while the width is 0.
        maxTextSize = getTextSize();
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Returns before layout, or when the padding takes up the whole width.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // one pixel at a time, down to 8 px
        while (size > 8 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // Calls super directly, because this class's setTextSize would overwrite maxTextSize with
        // the shrunk size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
