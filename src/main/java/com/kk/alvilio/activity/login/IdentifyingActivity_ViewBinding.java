/*
 * Binds only IdentifyingActivity's toolbar container field, with no click handlers, so unbind()
 * just clears that field.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class IdentifyingActivity_ViewBinding implements Unbinder {
  private IdentifyingActivity target;

  @UiThread
  public IdentifyingActivity_ViewBinding(IdentifyingActivity target) {
    // Looks the view up under the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyingActivity_ViewBinding(IdentifyingActivity target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyingActivity target = this.target;
    // The null check makes unbind() one-shot; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
  }
}
