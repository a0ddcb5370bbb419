/*
 * Connects MyOrderActivity's fields to the views of its layout and routes clicks on four tab
 * layouts and the toolbar back button to the activity's handlers. The constructor looks up every
 * view once, assigns the fields and attaches debounced click listeners; unbind later reverses
 * this. Views that receive listeners are also kept here, so unbind can still detach them after the
 * activity's fields are cleared. Both steps are marked for the main thread, and unbind may run
 * only once.
 */
package com.kk.alvilio.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View allLayoutView;
  private View payLayoutView;
  private View completeLayoutView;
  private View refundLayoutView;
  private View backTextView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the allLayout field and serves as the click source for clickAllLayout;
    // keeping it in allLayoutView lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.layout_my_order_all, "field 'allLayout' and method 'clickAllLayout'");
    target.allLayout = Utils.castView(view, R.id.layout_my_order_all, "field 'allLayout'", RelativeLayout.class);
    allLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllLayout();
      }
    });
    target.allView = Utils.findRequiredView(source, R.id.view_my_order_all, "field 'allView'");
    target.allTextView = Utils.findRequiredViewAsType(source, R.id.text_my_order_all, "field 'allTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_order_pay, "field 'payLayout' and method 'clickPayLayout'");
    target.payLayout = Utils.castView(view, R.id.layout_my_order_pay, "field 'payLayout'", RelativeLayout.class);
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayLayout();
      }
    });
    target.payTextView = Utils.findRequiredViewAsType(source, R.id.text_my_order_pay, "field 'payTextView'", TextView.class);
    target.payView = Utils.findRequiredView(source, R.id.view_my_order_pay, "field 'payView'");
    view = Utils.findRequiredView(source, R.id.layout_my_order_complete, "field 'completeLayout' and method 'clickCompleteLayout'");
    target.completeLayout = Utils.castView(view, R.id.layout_my_order_complete, "field 'completeLayout'", RelativeLayout.class);
    completeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompleteLayout();
      }
    });
    target.completeView = Utils.findRequiredView(source, R.id.view_my_order_complete, "field 'completeView'");
    target.completeTextView = Utils.findRequiredViewAsType(source, R.id.text_my_order_complete, "field 'completeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_order_refund, "field 'refundLayout' and method 'clickRefundLayout'");
    target.refundLayout = Utils.castView(view, R.id.layout_my_order_refund, "field 'refundLayout'", RelativeLayout.class);
    refundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefundLayout();
      }
    });
    target.refundTextView = Utils.findRequiredViewAsType(source, R.id.text_my_order_refund, "field 'refundTextView'", TextView.class);
    target.refundView = Utils.findRequiredView(source, R.id.view_my_order_refund, "field 'refundView'");
    // Toolbar views follow, and only the back button gets a listener, which calls finishActivity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_my_order, "field 'viewPager'", ViewPager.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views so they are not held after unbinding.
    target.allLayout = null;
    target.allView = null;
    target.allTextView = null;
    target.payLayout = null;
    target.payTextView = null;
    target.payView = null;
    target.completeLayout = null;
    target.completeView = null;
    target.completeTextView = null;
    target.refundLayout = null;
    target.refundTextView = null;
    target.refundView = null;
    target.viewPager = null;
    target.centerView = null;
    target.backView = null;
    target.containerLayout = null;

    // The listeners capture target, so removing them stops the views from holding on to the
    // activity.
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    completeLayoutView.setOnClickListener(null);
    completeLayoutView = null;
    refundLayoutView.setOnClickListener(null);
    refundLayoutView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
  }
}
