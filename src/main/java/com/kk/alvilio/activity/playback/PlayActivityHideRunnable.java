/*
 * Hides PlayActivity's header and seek bar and clears isLayoutVisible, leaving the same state as
 * the hide branch of PlayActivityToggleClickListener.
 */
package com.kk.alvilio.activity.playback;

import android.view.View;

class PlayActivityHideRunnable implements Runnable {

    final PlayActivity activity;

    PlayActivityHideRunnable(PlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.headLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.isLayoutVisible = false;
    }
}
