package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that always shows the whole picture: it is scaled to fit inside the view, centred,
 * with the aspect ratio kept.
 */
public class AllImageView extends ImageView {

    public AllImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public AllImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public AllImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
