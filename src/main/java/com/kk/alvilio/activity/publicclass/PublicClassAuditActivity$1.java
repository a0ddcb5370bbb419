package com.kk.alvilio.activity.publicclass;

import android.content.Intent;
import android.view.View;

import com.kk.alvilio.activity.login.LoginNewActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.agora.rtc.RtcEngine;

@NBSInstrumented
class PublicClassAuditActivity$1 implements View.OnClickListener {
  final PublicClassAuditActivity activity;

  PublicClassAuditActivity$1(PublicClassAuditActivity activity) {
    this.activity = activity;
  }

  /**
   * From CRM, the channel is left before the engine is destroyed, then the login screen opens.
   * Otherwise the screen just closes.
   */
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (activity.isFromCRM) {
        if (activity.rtcEngine != null) {
            activity.rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        Intent intent = new Intent(activity, LoginNewActivity.class);
        activity.startActivity(intent);
        activity.finish();
    } else {
        activity.finish();
    }

    NBSActionInstrumentation.onClickEventExit();
  }
}
