package com.kk.alvilio.activity.publicclass;

import android.view.View;

class PublicClassPlaybackActivity$4 implements Runnable {
    final PublicClassPlaybackActivity activity;

    PublicClassPlaybackActivity$4(PublicClassPlaybackActivity activity) {
        this.activity = activity;
    }

    /**
     * Auto-hide hides both bars and the record tip, and clears the flag so the next tap shows them
     * again.
     */
    public void run() {
        activity.headLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.isLayoutVisible = false;
        activity.hideRecordTip();
    }
}
