/*
 * Wires a TokioActivity's views and click handlers from a view tree, and undoes that wiring in
 * unbind. The constructor looks up each view by resource id and stores it in the activity's
 * fields. For four layouts it also keeps the view in this object and attaches a debouncing click
 * listener that forwards to an activity method. unbind should follow the constructor once: it
 * nulls the activity's fields and detaches those listeners, and a second call throws
 * IllegalStateException.
 */
package com.kk.alvilio.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class TokioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * which unbind checks first.
   */
  private TokioActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views, separately from nulling
   * the activity's fields.
   */
  private View layout2ClickView;
  private View layout3ClickView;
  private View layout5ClickView;
  private View layoutPayClickView;

  @UiThread
  public TokioActivity_ViewBinding(TokioActivity activity) {
    // Looks ids up in the whole window via the decor view, so the activity's content must already
    // be set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TokioActivity_ViewBinding(final TokioActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted description
    // only feeds that error message.
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.text_pay_money, "field 'moneyView'", TextView.class);
    target.moneyView1 = Utils.findRequiredViewAsType(source, R.id.text_money2, "field 'moneyView1'", TextView.class);
    target.moneyView2 = Utils.findRequiredViewAsType(source, R.id.text_money3, "field 'moneyView2'", TextView.class);
    target.moneyView3 = Utils.findRequiredViewAsType(source, R.id.text_money5, "field 'moneyView3'", TextView.class);
    target.descView1 = Utils.findRequiredViewAsType(source, R.id.text_desc1, "field 'descView1'", TextView.class);
    target.descView2 = Utils.findRequiredViewAsType(source, R.id.text_desc2, "field 'descView2'", TextView.class);
    target.descView3 = Utils.findRequiredViewAsType(source, R.id.text_desc3, "field 'descView3'", TextView.class);
    // Found once as a plain View and then cast, so the same instance backs moneyLayout1 and
    // receives the listener; id layout2 maps to clickLayout1, layout3 to clickLayout2, layout5 to
    // clickLayout3.
    view = Utils.findRequiredView(source, R.id.layout2, "field 'moneyLayout1' and method 'clickLayout1'");
    target.moneyLayout1 = Utils.castView(view, R.id.layout2, "field 'moneyLayout1'", RelativeLayout.class);
    layout2ClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so rapid taps reach clickLayout1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLayout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "field 'moneyLayout2' and method 'clickLayout2'");
    target.moneyLayout2 = Utils.castView(view, R.id.layout3, "field 'moneyLayout2'", RelativeLayout.class);
    layout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLayout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout5, "field 'moneyLayout3' and method 'clickLayout3'");
    target.moneyLayout3 = Utils.castView(view, R.id.layout5, "field 'moneyLayout3'", RelativeLayout.class);
    layout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLayout3();
      }
    });
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'imageView3'", ImageView.class);
    // Same pattern as the three amount layouts, but a click on the pay layout calls toAliPay.
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'payLayout' and method 'toAliPay'");
    target.payLayout = Utils.castView(view, R.id.layout_pay, "field 'payLayout'", RelativeLayout.class);
    layoutPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toAliPay();
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a repeated unbind hits the
    // null check and throws.
    TokioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.moneyView = null;
    target.moneyView1 = null;
    target.moneyView2 = null;
    target.moneyView3 = null;
    target.descView1 = null;
    target.descView2 = null;
    target.descView3 = null;
    target.moneyLayout1 = null;
    target.moneyLayout2 = null;
    target.moneyLayout3 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.payLayout = null;
    target.containerLayout = null;

    // The anonymous listeners hold target, so removing them keeps the views from referencing the
    // activity after unbind.
    layout2ClickView.setOnClickListener(null);
    layout2ClickView = null;
    layout3ClickView.setOnClickListener(null);
    layout3ClickView = null;
    layout5ClickView.setOnClickListener(null);
    layout5ClickView = null;
    layoutPayClickView.setOnClickListener(null);
    layoutPayClickView = null;
  }
}
