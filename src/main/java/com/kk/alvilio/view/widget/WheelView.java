/*
 * Vertical LinearLayout that shows visibleItems child views filled from a WheelViewAdapter, placed
 * around currentItem so the current item sits in the middle slot. A new adapter, a new count, a
 * data change reported to dataObserver, or setCurrentItem each ends in rebuildItems. The layout
 * intercepts every touch. Drag distance is accumulated, and each full item height moves
 * currentItem by one through setCurrentItem, which notifies the changing listeners; scrolling
 * listeners hear when such a drag starts and ends. A touch that never crosses an item height is
 * treated as a tap and selects the tapped slot.
 */
package com.kk.alvilio.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.kk.alvilio.view.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件: shows visibleItems items of the adapter with the current one in the middle. Dragging
 * up or down by one item height moves the current item by one; a tap on an item makes it the
 * current one.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    /**
     * lastY is the previous event's y. dragged holds the movement not yet turned into item steps.
     * scrolling records whether the scrolling listeners have been told a drag started.
     */
    private float lastY;
    private float dragged;
    private boolean scrolling;

    /**
     * Registered with the adapter in setViewAdapter and unregistered when the adapter is replaced,
     * so only the current adapter's changes trigger a rebuild.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * rebuildItems uses count directly as the number of slots and for the centre offset; a count
     * of 0 removes every child.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (kept inside the adapter's range) and tells the changing listeners.
     */
    public void setCurrentItem(int index) {
        // With no items there is nothing to move to, and no rebuild runs.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped to the adapter's range: with 10 items, -2 becomes 0 and 12 becomes 9. Listeners
        // fire only if the clamped index differs, but the rebuild still runs.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Fills the visibleItems slots, reusing the views already shown; slots before the first or
     * after the last item get the adapter's empty item.
     */
    private void rebuildItems() {
        if (viewAdapter == null) {
            removeAllViews();
            return;
        }
        // Pulls currentItem back inside a data set that shrank, without telling the listeners; an
        // empty set leaves it at 0.
        if (currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        // Drops surplus children from the end when visibleItems has shrunk.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        // This is the index shown in slot 0. For example, currentItem 2 with 5 slots shows items 0
        // to 4, and currentItem 0 gives -2. Slots where getItem returns null get the empty item;
        // the text adapter returns null for out-of-range indexes.
        int first = currentItem - visibleItems / 2;
        for (int slot = 0; slot < visibleItems; slot++) {
            View old = slot < getChildCount() ? getChildAt(slot) : null;
            View item = viewAdapter.getItem(first + slot, old, this);
            if (item == null) {
                item = viewAdapter.getEmptyItem(old, this);
            }
            // When the adapter filled and returned the old view, it is already in place; only a
            // different view replaces the slot's child.
            if (item != old) {
                if (old != null) {
                    removeViewAt(slot);
                }
                addView(item, slot);
            }
        }
    }

    /**
     * Falls back to 40 dp until the first child has been laid out with a height.
     */
    private int itemHeight() {
        if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            return getChildAt(0).getHeight();
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from the children so that drags and taps over the items reach
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                scrolling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                int height = itemHeight();
                // One move can cross several item heights. Each pass consumes one height and moves
                // one item: with height 40 and dragged 95, two steps to earlier items leave 15.
                while (Math.abs(dragged) >= height) {
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                    }
                    // dragging down brings the earlier items into the middle
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * height;
                    // setCurrentItem clamps the index, so dragging past either end uses up the
                    // distance without moving.
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag that crossed an item height ends with onScrollingFinished. A CANCEL
                // without such a drag does nothing, and only a plain UP counts as a tap.
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The slot comes from the tap's y in whole item heights. With 5 slots, slot 2
                    // is the middle and leaves the item unchanged, while slot 0 moves two items
                    // earlier.
                    int slot = (int) (event.getY() / itemHeight());
                    setCurrentItem(currentItem - visibleItems / 2 + slot);
                }
                return true;
            default:
                return true;
        }
    }
}
