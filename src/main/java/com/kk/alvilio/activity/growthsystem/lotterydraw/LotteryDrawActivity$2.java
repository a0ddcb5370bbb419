package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler that finishes the activity without consulting the web history.
 */
@NBSInstrumented
class LotteryDrawActivity$2 implements View.OnClickListener {
    final LotteryDrawActivity this$0;

    LotteryDrawActivity$2(LotteryDrawActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this$0.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
