// Stand-in for SwipeToLoadLayout's SwipeLoadMoreFooterLayout (com.aspsine.swipetoloadlayout). The app's footer
// overrides the ProGuard-renamed callbacks of a shrunk copy (a(), b(), a(int,boolean,boolean), c(), d(), e()),
// which no release has, so this base class carries those names.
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

    /** onLoadMore: loading has started. */
    public void a() {
    }

    /** onPrepare: a pull is about to begin. */
    public void b() {
    }

    /** onMove: the footer is pulled to y (negative upwards). */
    public void a(int y, boolean isComplete, boolean automatic) {
    }

    /** onRelease: the finger was lifted. */
    public void c() {
    }

    /** onComplete: loading has finished. */
    public void d() {
    }

    /** onReset: the footer is back at rest. */
    public void e() {
    }
}
