package com.kk.alvilio.activity.publicclass;

import android.view.View;

class PublicClassAuditActivity$2 implements Runnable {
  final PublicClassAuditActivity activity;

  PublicClassAuditActivity$2(PublicClassAuditActivity activity) {
      this.activity = activity;
  }

  /**
   * Delayed auto-hide of the header. The flag is kept in step with visibility so the next tap
   * toggles correctly.
   */
  public void run() {
      activity.headerLayout.setVisibility(View.GONE);
      activity.isLayoutVisible = false;
  }
}
