/*
 * Binds a GrowthExchangeActivity's views to its fields and wires three click targets under the
 * ButterKnife Unbinder contract. The constructor looks up each required view in the source view,
 * keeps the clickable ones in the view fields, and attaches debouncing listeners that call
 * exchange, finishActivity and goShop on the activity. unbind may run only once; it clears the
 * activity's fields and detaches the listeners.
 */
package com.kk.alvilio.activity.growthsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.HorizontalProgressBar;
import com.kk.alvilio.view.MultiShapeView;

public class GrowthExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private GrowthExchangeActivity target;

  /**
   * The back button, kept so that unbind can detach its listener.
   */
  private View view2131296816;

  /**
   * The tvExchange view, kept so that unbind can detach its listener.
   */
  private View view2131297777;

  /**
   * The goods_switch view, kept so that unbind can detach its listener.
   */
  private View view2131296589;

  @UiThread
  public GrowthExchangeActivity_ViewBinding(GrowthExchangeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthExchangeActivity_ViewBinding(final GrowthExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.text_write_area, "field 'areaTextView'", TextView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'areaLayout'", LinearLayout.class);
    // tvExchange is both a field and a click target, so it is found once and then cast, rather
    // than found by type.
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'exchange'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    view2131297777 = view;
    // The debouncing listener drops a click that comes right after another handled click, so a
    // rapid double tap calls exchange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.day_txt, "field 'dayTxt'", TextView.class);
    target.growthExpProgress = Utils.findRequiredViewAsType(source, R.id.growth_exp_progress, "field 'growthExpProgress'", HorizontalProgressBar.class);
    target.exchangeG = Utils.findRequiredViewAsType(source, R.id.exchange_g, "field 'exchangeG'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", MultiShapeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.exchangeAll = Utils.findRequiredViewAsType(source, R.id.exchange_all, "field 'exchangeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'finishActivity'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_switch, "method 'goShop'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthExchangeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.areaTextView = null;
    target.areaLayout = null;
    target.tvExchange = null;
    target.dayTxt = null;
    target.growthExpProgress = null;
    target.exchangeG = null;
    target.ivPicture = null;
    target.tvName = null;
    target.exchangeAll = null;

    // Detaching the listeners means the views no longer refer back to the activity.
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
