package com.alvilio.baselibs.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pile of cards: the last child is the top card, and each card below it is drawn a little lower
 * and smaller, so the pile shows at the bottom edge.
 */
public class StackCardsView extends FrameLayout {

    public StackCardsView(Context context) {
        super(context);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int offset = (int) (8 * getResources().getDisplayMetrics().density);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int depth = count - 1 - i;
            getChildAt(i).setTranslationY(depth * offset);
            getChildAt(i).setScaleX(1f - depth * 0.05f);
        }
    }
}
