package com.kk.alvilio.view.widget;

/**
 * Wheel scrolled listener interface
 */
public interface OnWheelScrollListener {
    /**
     * Listener method called after the current wheel has started scrolling
     *
     * @param wheel the current wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Listener method called after the current wheel has finished scrolling
     *
     * @param wheel the current wheel
     */
    void onScrollingFinished(WheelView wheel);
}
