/*
 * Rebuilds a clip path whenever the view's size changes and clips each draw to it, so the image,
 * cropped to fill by CENTER_CROP, appears inside a circle or a rounded rectangle.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kk.alvilio.R;

/**
 * ImageView clipped to a shape: a circle (default, for portraits) or a rectangle with rounded
 * corners (msvShape="round_rect", radius from msvCornerRadius).
 */
public class MultiShapeView extends ImageView {

    private static final int SHAPE_CIRCLE = 0;

    private int shape = SHAPE_CIRCLE;
    private float cornerRadius;
    private final Path clipPath = new Path();

    public MultiShapeView(Context context) {
        this(context, null);
    }

    public MultiShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiShapeView);
        // Any value other than 0 selects the rounded rectangle.
        shape = array.getInt(R.styleable.MultiShapeView_msvShape, SHAPE_CIRCLE);
        // The default radius is 8 dp in pixels: at density 3 it is 24 px.
        cornerRadius = array.getDimension(R.styleable.MultiShapeView_msvCornerRadius,
                8 * getResources().getDisplayMetrics().density);
        array.recycle();
        // This is set after the attributes are read, so it replaces any scaleType given in the
        // layout.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        if (shape == SHAPE_CIRCLE) {
            // The circle fits the shorter side: a 200x100 view gets radius 50, centred at (100,
            // 50).
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // restoreToCount drops the clip again so it does not reach later drawing on the same
        // canvas.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
