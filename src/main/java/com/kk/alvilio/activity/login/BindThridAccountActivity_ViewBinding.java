/*
 * Binds BindThridAccountActivity's toolbar title, back button and toolbar container to its fields,
 * and sends back-button clicks to finishActivity(). Either constructor looks up every view under
 * one root view. unbind() later clears those fields and the one stored listener, so the views stop
 * referencing the activity; it can run only once per binding.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class BindThridAccountActivity_ViewBinding implements Unbinder {
  private BindThridAccountActivity target;

  /**
   * Keeps the back view so unbind() can remove its click listener, which captures target.
   */
  private View view2131297724;

  @UiThread
  public BindThridAccountActivity_ViewBinding(BindThridAccountActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThridAccountActivity_ViewBinding(final BindThridAccountActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThridAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.toolbarLayout = null;

    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
