/*
 * Toggles PlayActivity's header and seek bar on each tap, and when showing them posts the given
 * runnable to run 5000 ms later.
 */
package com.kk.alvilio.activity.playback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayActivityToggleClickListener implements View.OnClickListener {
    final PlayActivity activity;
    final Runnable runnable;


    PlayActivityToggleClickListener(PlayActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Passing null clears every pending callback and message on activity.handler, not only the
        // auto-hide runnable, so a tap also cancels anything else posted to that handler.
        activity.handler.removeCallbacksAndMessages(null);
        if (activity.isLayoutVisible) {
            activity.headLayout.setVisibility(View.GONE);
            activity.bottomLayout.setVisibility(View.GONE);
            activity.isLayoutVisible = false;
        } else {
            activity.headLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.isLayoutVisible = true;
            activity.handler.postDelayed(runnable, 5000L);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
