/*
 * Finishes WebActivity on every tap without consulting the web view's history, unlike
 * WebActivityBackListener. Instrumentation enter and exit calls bracket the finish.
 */
package com.kk.alvilio.activity.web;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WebActivityFinishListener implements View.OnClickListener {
    final WebActivity activity;

    WebActivityFinishListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
