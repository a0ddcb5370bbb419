/*
 * Hides GroupPlayBackActivity's header and seek bar, clears isLayoutVisible and hides the record
 * tip. This leaves the same state as the hide branch of GroupPlayBackToggleClickListener.
 */
package com.kk.alvilio.activity.playback;

import android.view.View;

/**
 * 课程回放
 */

class GroupPlayBackHideRunnable implements Runnable {

    final GroupPlayBackActivity activity;

    GroupPlayBackHideRunnable(GroupPlayBackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.headLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.isLayoutVisible = false;
        activity.hideRecordTip();
    }
}
