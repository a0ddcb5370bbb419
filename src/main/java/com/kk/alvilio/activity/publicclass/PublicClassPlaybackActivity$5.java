package com.kk.alvilio.activity.publicclass;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublicClassPlaybackActivity$5 implements View.OnClickListener {
    final PublicClassPlaybackActivity activity;
    final Runnable runnable;

    PublicClassPlaybackActivity$5(PublicClassPlaybackActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // While recording, taps leave the controls as they are. The exit call still runs before
        // returning, keeping the instrumentation paired.
        if ((activity.screenRecorder != null)
                && (activity.screenRecorder.isRecording())) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only this auto-hide runnable is cancelled. Other handler work stays queued.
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
            // The controls hide themselves again after 5000 ms unless another tap comes first.
            activity.handler.postDelayed(runnable, 5000);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
