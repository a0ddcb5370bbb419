/*
 * Binds RefereeActivity's containerLayout to the toolbar container view found by id and clears it
 * on unbind. No click handlers are attached.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class RefereeActivity_ViewBinding implements Unbinder {
  private RefereeActivity target;

  @UiThread
  public RefereeActivity_ViewBinding(RefereeActivity target) {
    // Searches the window's decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefereeActivity_ViewBinding(RefereeActivity target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefereeActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
  }
}
