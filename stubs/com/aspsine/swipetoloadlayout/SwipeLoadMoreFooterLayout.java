// Stand-in for SwipeToLoadLayout's SwipeLoadMoreFooterLayout (com.aspsine.swipetoloadlayout): the base class with
// the callbacks the app's footer overrides.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of a load-more footer. The layout that hosts it calls these as the user pulls up.
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loading has started. */
    public void onLoadMore() {
    }

    /** A pull is about to begin. */
    public void onPrepare() {
    }

    /** The footer is pulled to y (negative upwards). */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The finger was lifted. */
    public void onRelease() {
    }

    /** Loading has finished. */
    public void onComplete() {
    }

    /** The footer is back at rest. */
    public void onReset() {
    }
}
