package com.kk.alvilio.activity.publicclass;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublicClassAuditActivity$3 implements View.OnClickListener {
  final PublicClassAuditActivity activity;
  final Runnable runnable;

  PublicClassAuditActivity$3(PublicClassAuditActivity activity, Runnable runnable) {
    this.activity = activity;
      this.runnable = runnable;
  }

  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
      // This drops every pending callback and message on the handler, not only the auto-hide, so
      // an older hide cannot fire after this tap.
      activity.handler.removeCallbacksAndMessages(null);
      if (activity.isLayoutVisible) {
          activity.headerLayout.setVisibility(View.GONE);
          activity.isLayoutVisible = false;
      } else {
          activity.headerLayout.setVisibility(View.VISIBLE);
          activity.isLayoutVisible = true;
          // When the header is shown, it hides itself again after 5000 ms unless tapped first.
          activity.handler.postDelayed(runnable, 5000);
      }

    NBSActionInstrumentation.onClickEventExit();
  }
}
