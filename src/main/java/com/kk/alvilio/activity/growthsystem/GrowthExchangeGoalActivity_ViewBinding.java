/*
 * Binds a GrowthExchangeGoalActivity's title bar and RecyclerView fields, and makes the back
 * button call finishActivity through a debouncing listener. unbind clears both fields and the
 * listener and may run only once.
 */
package com.kk.alvilio.activity.growthsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class GrowthExchangeGoalActivity_ViewBinding implements Unbinder {
  private GrowthExchangeGoalActivity target;

  /**
   * The back button, kept so that unbind can detach its listener.
   */
  private View view2131296816;

  @UiThread
  public GrowthExchangeGoalActivity_ViewBinding(GrowthExchangeGoalActivity target) {
    // The root is the decor view, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthExchangeGoalActivity_ViewBinding(final GrowthExchangeGoalActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'finishActivity'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthExchangeGoalActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.recyclerview = null;

    // Removing the listener drops the button's reference back to the activity.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
