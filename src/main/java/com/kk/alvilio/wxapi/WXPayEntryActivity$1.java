package com.kk.alvilio.wxapi;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WXPayEntryActivity$1 implements View.OnClickListener {
   final  WXPayEntryActivity activity;
    WXPayEntryActivity$1(WXPayEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the handler so instrumentation records the click.
        // Closing the activity happens between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

}
