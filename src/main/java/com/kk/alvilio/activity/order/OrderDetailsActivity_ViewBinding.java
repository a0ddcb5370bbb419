/*
 * Connects OrderDetailsActivity's fields to its layout views, sends clicks on the toolbar back
 * button to finishActivity and clicks on the protocol text to enterWebActivity. The constructor
 * does all lookups once, each failing with an exception if its id is missing or has the wrong
 * type, and unbind clears the fields and detaches both listeners, throwing if called a second
 * time.
 */
package com.kk.alvilio.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View backTextView;
  private View protocolView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // The back view is also kept in backTextView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_order_details_name, "field 'nameView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.text_order_details_price, "field 'priceView'", TextView.class);
    // Two RecyclerViews are bound, one for period details and one for trade details; no adapters
    // are set here.
    target.periodRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_details_period_details, "field 'periodRecyclerView'", RecyclerView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_details_time, "field 'timeView'", TextView.class);
    target.tradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_details_trade_detail, "field 'tradeRecyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
    // The protocol text is bound to the field named textView and opens enterWebActivity through a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.text_order_details_protocol, "field 'textView' and method 'enterWebActivity'");
    target.textView = Utils.castView(view, R.id.text_order_details_protocol, "field 'textView'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterWebActivity();
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'endLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.nameView = null;
    target.priceView = null;
    target.periodRecyclerView = null;
    target.timeView = null;
    target.tradeRecyclerView = null;
    target.titleView = null;
    target.textView = null;
    target.containerLayout = null;
    target.endLayout = null;

    // The listeners capture target, so removing them stops the views from holding on to the
    // activity.
    backTextView.setOnClickListener(null);
    backTextView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
