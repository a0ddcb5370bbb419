/*
 * Binds six toolbar and content views of StarStrategyActivity's layout to its fields and nulls
 * them again in unbind. There are no click bindings, so the binding keeps only its target between
 * the two calls.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class StarStrategyActivity_ViewBinding implements Unbinder {
  private StarStrategyActivity target;

  @UiThread
  public StarStrategyActivity_ViewBinding(StarStrategyActivity target) {
    // Uses the window's decor view as the search root, which holds the views only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarStrategyActivity_ViewBinding(StarStrategyActivity target, View source) {
    this.target = target;

    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    target.imgStarStrategy = Utils.findRequiredViewAsType(source, R.id.img_star_strategy, "field 'imgStarStrategy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarStrategyActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.toolbarLayout = null;
    target.tvStarNum = null;
    target.tvCheckDetail = null;
    target.imgStarStrategy = null;
  }
}
