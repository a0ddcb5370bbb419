/*
 * Binds the growth activity's nine view fields and wires the layout_finish view to finishActivity.
 * The one-argument constructor uses the window's decor view as the search root, so it can only
 * succeed after the activity's content view is set. unbind clears the fields, detaches the click
 * listener and may run only once.
 */
package com.kk.alvilio.activity.growthsystem.lllustration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.HorizontalProgressBar;

public class LllustrantionsGrowthActivity_ViewBinding implements Unbinder {
  private LllustrantionsGrowthActivity target;

  /**
   * Keeps the clickable view separately so unbind can still remove its listener after the target's
   * fields are cleared.
   */
  private View view2131296950;

  @UiThread
  public LllustrantionsGrowthActivity_ViewBinding(LllustrantionsGrowthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LllustrantionsGrowthActivity_ViewBinding(final LllustrantionsGrowthActivity target,
      View source) {
    this.target = target;

    View view;
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'levelTextView'", TextView.class);
    target.jobView = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'jobView'", TextView.class);
    target.bearView = Utils.findRequiredViewAsType(source, R.id.image_bear, "field 'bearView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.growthExpProgress = Utils.findRequiredViewAsType(source, R.id.growth_exp_progress, "field 'growthExpProgress'", HorizontalProgressBar.class);
    target.growthExpText = Utils.findRequiredViewAsType(source, R.id.growth_exp_text, "field 'growthExpText'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'numView'", TextView.class);
    target.bookView = Utils.findRequiredViewAsType(source, R.id.image_book, "field 'bookView'", ImageView.class);
    // The view is found once and reused both for the finishLayout field and for the listener, so
    // the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_finish, "field 'finishLayout' and method 'finishActivity'");
    target.finishLayout = Utils.castView(view, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
    view2131296950 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so rapid
    // repeated taps do not call finishActivity over and over.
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
    LllustrantionsGrowthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTextView = null;
    target.jobView = null;
    target.bearView = null;
    target.recyclerView = null;
    target.growthExpProgress = null;
    target.growthExpText = null;
    target.numView = null;
    target.bookView = null;
    target.finishLayout = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
