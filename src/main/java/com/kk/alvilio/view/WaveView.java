/*
 * Draws two translucent white filled sine waves, a quarter period apart, across the view. Each
 * draw advances a shared phase and asks for another frame, so the waves drift. drawWave reuses one
 * Path and one Paint for both waves.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Decorative band of two sine waves that drift sideways while the view is shown.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase = 0;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x40FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size yet, this skips drawing and also skips the request for the next frame.
        if (w == 0 || h == 0) {
            return;
        }
        drawWave(canvas, w, h, phase);
        drawWave(canvas, w, h, phase + (float) Math.PI / 2);
        phase += 0.05f;
        postInvalidateOnAnimation();
    }

    private void drawWave(Canvas canvas, int w, int h, float offset) {
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // The wave is sampled every 4 px and one period spans the width, so y stays between
            // h/4 and 3h/4. For example, with w = 400 and offset 0, x = 100 gives sin(π/2) = 1 and
            // y = 3h/4.
            path.lineTo(x, h / 2f + (float) (h / 4f * Math.sin(2 * Math.PI * x / w + offset)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
