/*
 * Closes BearClassWebActivity on any tap without checking the web view's history, unlike the back
 * listener, which first steps back through the pages. Instrumentation enter and exit calls
 * surround the finish.
 */
package com.kk.alvilio.activity.web;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BearClassWebActivityFinishListener implements View.OnClickListener {
    final BearClassWebActivity activity;

    BearClassWebActivityFinishListener(BearClassWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
