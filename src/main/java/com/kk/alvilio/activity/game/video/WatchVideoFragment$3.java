package com.kk.alvilio.activity.game.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WatchVideoFragment$3 implements android.view.View.OnClickListener {
    final WatchVideoFragment this$0;
    final Runnable val$runnable;

    WatchVideoFragment$3(WatchVideoFragment fragment, Runnable runnable) {
        this.this$0 = fragment;
        this.val$runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls must stay paired around the whole click body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // This drops every pending callback on the handler, so an earlier auto-hide cannot fire
        // after this toggle.
        this.this$0.handler.removeCallbacksAndMessages(null);
        if (this.this$0.isLayoutVisible) {
            this.this$0.bottomLayout.setVisibility(4);
            this.this$0.isLayoutVisible = false;
        } else {
            this.this$0.bottomLayout.setVisibility(0);
            this.this$0.isLayoutVisible = true;
            // The bar hides itself after 3000 ms unless another click comes first.
            this.this$0.handler.postDelayed(this.val$runnable, 3000);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
