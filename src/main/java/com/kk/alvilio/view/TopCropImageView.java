/*
 * Image view that scales its drawable to cover the whole view and keeps the top edge aligned, so
 * extra height is cut off at the bottom. Each frame change recomputes the image matrix from the
 * new size. The constructors switch the scale type to MATRIX so that the matrix is what gets
 * drawn.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context){
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Without a drawable there is no intrinsic size to scale from, so the frame is set
        // unchanged.
        if (getDrawable() == null)
            return super.setFrame(l, t, r, b);
        Matrix matrix = getImageMatrix();
        float scaleFactor, scaleFactorWidth, scaleFactorHeight;
        scaleFactorWidth = (float) (r - l) / (float) getDrawable().getIntrinsicWidth();
        scaleFactorHeight = (float) (b - t) / (float) getDrawable().getIntrinsicHeight();

        // Taking the larger factor makes both sides cover the view. Example: a 200x100 view and a
        // 100x100 image give factors 2 and 1; a scale of 2 yields 200x200, and the bottom 100
        // pixels are cut off.
        scaleFactor = (scaleFactorWidth > scaleFactorHeight) ? scaleFactorWidth : scaleFactorHeight;
        matrix.setScale(scaleFactor, scaleFactor, 0, 0);

        // When height sets the scale, the image is at least as wide as the view, so it shifts left
        // by half the excess. Example: a 100x200 view and a 100x100 image give a scale of 2, a
        // width of 200 and dx = -50.
        if (scaleFactor == scaleFactorHeight) {
            float width = getDrawable().getIntrinsicWidth() * scaleFactor;
            float dx = -(width - (r - l)) / 2;
            matrix.postTranslate(dx, 0);
        }
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
