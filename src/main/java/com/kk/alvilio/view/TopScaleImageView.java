package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Cover-scaled image that keeps its top edge visible; the work is done by TopCropImageView.
 */
public class TopScaleImageView extends TopCropImageView {

    public TopScaleImageView(Context context) {
        super(context);
    }

    public TopScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
