/*
 * Text view that rescales the text size from its XML attributes by the screen height, with 720
 * pixels as the reference height, and can draw the text in fake bold when the fakeBold styleable
 * attribute is set. The constructor reads the size, passes it through Util.px2dip, scales the
 * result and applies it in pixels.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.Util;

public class ScaleTextView extends AppCompatTextView {

    /**
     * Reference height in pixels. On a screen exactly this tall, getFontSize returns its input
     * unchanged.
     */
    private int baseScreenHeight = 720;

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor stops here, so the preview keeps the unscaled size
        // and no bold.
        if (isInEditMode()) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleTextView);
        float size = getTextSize();
        // Example: a value of 14 on a screen 1080 pixels tall gives 14 * 1080 / 720 = 21, which is
        // then applied as 21 pixels.
        int fontSize = getFontSize(Util.px2dip(context,(int)size));
        setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
        boolean fakeBold = array.getBoolean(R.styleable.ScaleTextView_fakeBold, false);
        array.recycle();
        getPaint().setFakeBoldText(fakeBold);
    }

    private int getFontSize(int fontSize) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // The cast truncates the result, so 13 * 800 / 720 = 14.44 becomes 14.
        return (int) (fontSize * (float) dm.heightPixels / baseScreenHeight);
    }
}
