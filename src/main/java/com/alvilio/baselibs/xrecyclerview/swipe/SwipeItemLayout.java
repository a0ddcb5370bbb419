/*
 * Hosts a row (child 0) at full width and a menu (child 1) placed just past the right edge.
 * Opening scrolls this view's content left by up to the menu's width, so getScrollX is how far it
 * is open. onInterceptTouchEvent records the down point and starts a drag once the finger moves
 * sideways past the touch slop and more than it moves vertically. onTouchEvent then moves the
 * scroll with the finger and, on release, snaps open or closed. OnSwipeItemTouchListener, put on
 * the RecyclerView, closes other open rows when a new touch begins. At least one child is
 * required, since measuring reads child 0 without a check.
 */
package com.alvilio.baselibs.xrecyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a menu behind it: the first child is the row, the second the menu (e.g. a
 * delete button) laid out to its right. Swiping the row left shows the menu; close() hides it.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * The system distance a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    /**
     * The scroll at the down event, so a drag on an open row starts from where it already is.
     */
    private int downScroll;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            close();
        }
    }

    public void close() {
        // The jump is instant, with no animation.
        scrollTo(0, 0);
    }

    boolean isOpen() {
        return getScrollX() != 0;
    }

    private int menuWidth() {
        // Uses the measured width, which is 0 before the first measure pass.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getChildAt(0);
        // The row is measured with this view's own specs, and its height becomes this view's
        // height.
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = main.getMeasuredHeight();
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu gets its natural width and exactly the row's height.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            // The menu starts at x = width, outside the visible bounds, and shows only while
            // getScrollX is above 0.
            getChildAt(1).layout(width, 0, width + menuWidth(), b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Horizontal movement must outweigh vertical, so vertical swipes still scroll the
                // list. The disallow request stops the RecyclerView from taking the gesture once a
                // swipe starts.
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once dragging, this view takes the rest of the gesture from its children; taps still
        // reach them.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down makes later moves reach this view when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag test is repeated here because, when no child took the down event, later
                // events skip onInterceptTouchEvent.
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Example with a 200 px menu: from closed, a 120 px move left gives scroll
                    // 120; a 50 px move right gives -50, clamped to 0; from open at 200, another
                    // 80 px left gives 280, clamped to 200.
                    int x = (int) (downScroll - (ev.getX() - downX));
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // settle open or closed, whichever is nearer
                    scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                    dragging = false;
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Put on the RecyclerView: a touch on one row closes the menu of any other open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The context is not used.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Touching the gap between rows finds no child, so every open row is closed.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                        ((SwipeItemLayout) child).close();
                    }
                }
            }
            // Returning false leaves the gesture to the rows and the list as usual.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
