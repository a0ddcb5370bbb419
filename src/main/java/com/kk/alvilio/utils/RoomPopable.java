/*
 * Supplies RoomPoper with the content view, window size, position, animation, outside-touch rule
 * and dismiss hook.
 */
package com.kk.alvilio.utils;

import android.view.View;

public interface RoomPopable {

    int getHeight();

    int getWidth();

    int getAnimationStyle();

    View getView();

    int getX();

    int getY();

    void onDismiss();

    boolean getOutsideTouchable();
}
