/*
 * A click listener whose onClick only reports click entry and exit to NBSActionInstrumentation and
 * does nothing else, so a view given this listener takes taps without acting on them.
 */
package com.kk.alvilio.activity.playback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 课程回放
 */

@NBSInstrumented
class GroupPlayBackEmptyClickListener implements View.OnClickListener {
    final GroupPlayBackActivity activity;


    GroupPlayBackEmptyClickListener(GroupPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
