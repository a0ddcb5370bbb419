package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Background picture of the classroom whiteboard: the page is scaled to fit the board, centred,
 * so none of it is cut off.
 */
public class WhiteBoardImageView extends ImageView {

    public WhiteBoardImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public WhiteBoardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public WhiteBoardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
