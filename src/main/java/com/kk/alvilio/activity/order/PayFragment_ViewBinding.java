/*
 * Binds the views of a PayFragment from its inflated layout into the fragment's fields and wires
 * two click handlers, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view by id and casts it to the field's type. For the purchase-check layout and the
 * agreement layout, it also installs a debouncing listener that calls back into the fragment.
 * Those two clickable views are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind reverses the constructor: it clears the fragment's fields and removes
 * the listeners, and it may succeed only once.
 */
package com.kk.alvilio.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PayFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on the purchase-check layout.
   */
  private View checkBuyClickView;

  /**
   * Kept only so unbind can remove the click listener installed on the agreement layout.
   */
  private View xieyiClickView;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_name, "field 'nameTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_status, "field 'statusTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_pay_period_details, "field 'recyclerView'", RecyclerView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_end_time, "field 'endTimeTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_money, "field 'moneyTextView'", TextView.class);
    target.buyMoneyTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_buy_money, "field 'buyMoneyTextView'", TextView.class);
    // This view is both a field and a click target, so it is fetched once untyped, then cast, and
    // the untyped reference is saved for unbind.
    view = Utils.findRequiredView(source, R.id.layout_pay_check_buy, "field 'checkBuyLayout' and method 'showBuyDialog'");
    target.checkBuyLayout = Utils.castView(view, R.id.layout_pay_check_buy, "field 'checkBuyLayout'", RelativeLayout.class);
    checkBuyClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
    // showBuyDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBuyDialog();
      }
    });
    target.tradeDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_pay_trade_detail, "field 'tradeDetailRecyclerView'", RecyclerView.class);
    target.moneyTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_money_title, "field 'moneyTitleTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_content, "field 'contentLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_bottom, "field 'bottomLayout'", LinearLayout.class);
    // Same pattern as the purchase-check layout: one lookup, a cast into xieyiLayout, and a
    // debounced listener that calls clickProtocolLayout.
    view = Utils.findRequiredView(source, R.id.layout_pay_xieyi, "field 'xieyiLayout' and method 'clickProtocolLayout'");
    target.xieyiLayout = Utils.castView(view, R.id.layout_pay_xieyi, "field 'xieyiLayout'", LinearLayout.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProtocolLayout();
      }
    });
    target.protocolImageView = Utils.findRequiredViewAsType(source, R.id.image_pay_protocol, "field 'protocolImageView'", ImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'emptyTextView'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.protocolTextView = Utils.findRequiredViewAsType(source, R.id.text_pay_protocol, "field 'protocolTextView'", TextView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'centerLayout'", RelativeLayout.class);
    target.layout404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout404'", LinearLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'endLayout'", RelativeLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.image_no_subject, "field 'emptyImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.statusTextView = null;
    target.recyclerView = null;
    target.endTimeTextView = null;
    target.moneyTextView = null;
    target.buyMoneyTextView = null;
    target.checkBuyLayout = null;
    target.tradeDetailRecyclerView = null;
    target.moneyTitleTextView = null;
    target.contentLayout = null;
    target.bottomLayout = null;
    target.xieyiLayout = null;
    target.protocolImageView = null;
    target.emptyTextView = null;
    target.emptyLayout = null;
    target.protocolTextView = null;
    target.centerLayout = null;
    target.layout404 = null;
    target.refreshTextView = null;
    target.endLayout = null;
    target.emptyImageView = null;

    // The listeners are removed through the views saved in the constructor, because the fragment's
    // own fields were nulled just above.
    checkBuyClickView.setOnClickListener(null);
    checkBuyClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
