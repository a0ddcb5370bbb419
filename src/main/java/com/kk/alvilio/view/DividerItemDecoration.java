/*
 * Reserves space after every item and paints the divider drawable into it, one item at a time.
 * getItemOffsets makes the gap and onDraw fills it, both sized by the drawable's intrinsic height
 * or width, so the two stay in step. The last item also gets a gap and a divider, and any
 * orientation other than VERTICAL is treated as horizontal.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a drawable between the rows (VERTICAL) or columns (HORIZONTAL) of a list. The drawable's
 * intrinsic height (width) is the gap; margin insets the line at both ends, in pixels.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int margin;

    public DividerItemDecoration(Context context, int orientation, int drawableId, int margin) {
        this.divider = context.getResources().getDrawable(drawableId);
        this.orientation = orientation;
        this.margin = margin;
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId, float margin) {
        // The float is truncated, not rounded: 12.7f becomes a 12 px margin.
        this(context, orientation, drawableId, (int) margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: a child bottom of 100 with bottomMargin 4 and a drawable 2 px high
                // gives bounds from 104 to 106; in a 500 px wide list with 16 px side padding and
                // margin 10, the line runs from x 26 to 474.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + margin,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }
}
