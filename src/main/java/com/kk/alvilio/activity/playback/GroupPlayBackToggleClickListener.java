/*
 * Toggles the playback header and seek bar on each tap, and schedules the given runnable to hide
 * them 5000 ms after they are shown. While the screen recorder is recording, taps are ignored and
 * nothing changes.
 */
package com.kk.alvilio.activity.playback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 课程回放
 */

@NBSInstrumented
class GroupPlayBackToggleClickListener implements View.OnClickListener {
    final GroupPlayBackActivity activity;
    final Runnable runnable;


    GroupPlayBackToggleClickListener(GroupPlayBackActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit call must pair with the enter call above, so this early return reports the exit
        // before leaving.
        if (activity.screenRecorder != null && activity.screenRecorder.isRecording()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Cancels any pending auto-hide first. A tap 3 s after showing hides the panes at once and
        // nothing fires at 5 s, and showing them again restarts the 5 s delay.
        activity.handler.removeCallbacks(runnable);
        if (activity.isLayoutVisible) {
            activity.headLayout.setVisibility(View.GONE);
            activity.bottomLayout.setVisibility(View.GONE);
            activity.isLayoutVisible = false;
            activity.hideRecordTip();
        } else {
            activity.headLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.isLayoutVisible = true;
            activity.handler.postDelayed(runnable, 5000L);

        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
