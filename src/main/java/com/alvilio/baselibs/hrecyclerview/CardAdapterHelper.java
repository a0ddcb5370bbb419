package com.alvilio.baselibs.hrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the items of a horizontal card list: every card is 80% of the list's width, and the
 * first and last cards get margins that centre them, so the neighbours peek in at the sides.
 */
public class CardAdapterHelper {

    private int cardWidth;
    private int parentWidth;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        parentWidth = parent.getWidth() > 0 ? parent.getWidth()
                : parent.getResources().getDisplayMetrics().widthPixels;
        cardWidth = parentWidth * 8 / 10;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = cardWidth;
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int gap = (int) (6 * itemView.getResources().getDisplayMetrics().density);
        int edge = (parentWidth - cardWidth) / 2;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.leftMargin = position == 0 ? edge : gap;
        lp.rightMargin = position == itemCount - 1 ? edge : gap;
        itemView.setLayoutParams(lp);
    }
}
