/*
 * Connects MyAwardActivity's fields to its list, toolbar, empty-state and error views, and sends
 * clicks on two toolbar views to activity methods; unbind undoes both. The constructor finds each
 * view by id under a source view, casts it and assigns it to the activity. The back view calls
 * finishActivity, and the right toolbar view calls showRuleDialog. Those two views are stored
 * privately so unbind can remove their listeners, and unbind works once per binding.
 */
package com.kk.alvilio.activity.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

public class MyAwardActivity_ViewBinding implements Unbinder {
  private MyAwardActivity target;

  /**
   * These two fields hold the views that have click listeners, only so unbind can clear them.
   */
  private View view2131297724;

  private View view2131297726;

  @UiThread
  public MyAwardActivity_ViewBinding(MyAwardActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAwardActivity_ViewBinding(final MyAwardActivity target, View source) {
    this.target = target;

    View view;
    // recyclerView must be an XRecyclerView, or the lookup throws naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_award, "field 'recyclerView'", XRecyclerView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    // Repeated rapid taps on back are debounced, so finishActivity runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // The views for the empty state and the 404 state are only bound here; showing or hiding them
    // is left to the activity.
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.image_no_subject, "field 'emptyImageView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'contentView'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.layout404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout404'", LinearLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
    // On this screen the right toolbar view opens the rule dialog.
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'showRuleDialog'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRuleDialog();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAwardActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used.
    this.target = null;

    target.recyclerView = null;
    target.centerView = null;
    target.backView = null;
    target.emptyImageView = null;
    target.contentView = null;
    target.emptyLayout = null;
    target.layout404 = null;
    target.refreshTextView = null;
    target.rightView = null;
    target.toolbarLayout = null;

    // Removing the listeners drops their captured references to the activity.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
  }
}
