package com.kk.alvilio.activity.publicclass;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublicClassPlaybackActivity$6 implements View.OnClickListener {
    final PublicClassPlaybackActivity activity;

    PublicClassPlaybackActivity$6(PublicClassPlaybackActivity activity) {
        this.activity = activity;
    }

    /**
     * Enter and exit stay paired so the instrumentation records a complete click.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
