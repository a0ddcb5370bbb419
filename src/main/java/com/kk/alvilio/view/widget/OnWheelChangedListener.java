/*
 * Passes the changed wheel along with its old and new values.
 */
package com.kk.alvilio.view.widget;

/**
 * 当前滚轮改变数值时监听事件
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
