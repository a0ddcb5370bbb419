/*
 * ButterKnife binding for ICBCByStagesActivity: it finds each view by id, assigns it to the
 * activity's fields and wires six rows to the activity's click methods. Required lookups throw if
 * an id is missing or has the wrong type, and the quoted strings name the field or method in that
 * error. unbind reverses the work: it clears the fields, detaches the click listeners and nulls
 * target, so a second call throws.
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

public class ICBCByStagesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so a non-null value means the bindings are still live.
   */
  private ICBCByStagesActivity target;

  /**
   * Kept only so unbind can detach their click listeners; the activity fields are cleared
   * separately.
   */
  private View layout1View;
  private View layout2View;
  private View layout3View;
  private View layout4View;
  private View layout5View;
  private View backClickView;

  @UiThread
  public ICBCByStagesActivity_ViewBinding(ICBCByStagesActivity target) {
    // Binds against the decor view, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICBCByStagesActivity_ViewBinding(final ICBCByStagesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up and casts it, and throws IllegalStateException
    // naming the field if the view is absent or the wrong type.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'imageView5'", ImageView.class);
    View view;
    // Looked up once as a plain View so one result can serve both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'relativeLayout1' and method 'clickLayout1'");
    target.relativeLayout1 = Utils.castView(view, R.id.layout1, "field 'relativeLayout1'", RelativeLayout.class);
    layout1View = view;
    // DebouncingOnClickListener lets only one click through until it re-enables on the next
    // main-thread post, so a quick double tap calls clickLayout1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLayout1();
      }
    });
    // The rows from layout2 to layout5 repeat the layout1 pattern, each calling its own
    // clickLayout method.
    view = Utils.findRequiredView(source, R.id.layout2, "field 'relativeLayout2' and method 'clickLayout2'");
    target.relativeLayout2 = Utils.castView(view, R.id.layout2, "field 'relativeLayout2'", RelativeLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLayout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "field 'relativeLayout3' and method 'clickLayout3'");
    target.relativeLayout3 = Utils.castView(view, R.id.layout3, "field 'relativeLayout3'", RelativeLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLayout3();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout4, "field 'relativeLayout4' and method 'clickLayout4'");
    target.relativeLayout4 = Utils.castView(view, R.id.layout4, "field 'relativeLayout4'", RelativeLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLayout4();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout5, "field 'relativeLayout5' and method 'clickLayout5'");
    target.relativeLayout5 = Utils.castView(view, R.id.layout5, "field 'relativeLayout5'", RelativeLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLayout5();
      }
    });
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.text_pay_money, "field 'moneyView'", TextView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // The back text is both a bound field and a click target that calls finishActivity.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    // The rest are plain lookups with no listener, so unbind only has to null them.
    target.payView = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'payView'", RelativeLayout.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.text_money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.text_money2, "field 'money2'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.text_money3, "field 'money3'", TextView.class);
    target.money4 = Utils.findRequiredViewAsType(source, R.id.text_money4, "field 'money4'", TextView.class);
    target.money5 = Utils.findRequiredViewAsType(source, R.id.text_money5, "field 'money5'", TextView.class);
    target.chargeView1 = Utils.findRequiredViewAsType(source, R.id.text_charge1, "field 'chargeView1'", TextView.class);
    target.chargeView2 = Utils.findRequiredViewAsType(source, R.id.text_charge2, "field 'chargeView2'", TextView.class);
    target.chargeView3 = Utils.findRequiredViewAsType(source, R.id.text_charge3, "field 'chargeView3'", TextView.class);
    target.chargeView4 = Utils.findRequiredViewAsType(source, R.id.text_charge4, "field 'chargeView4'", TextView.class);
    target.chargeView5 = Utils.findRequiredViewAsType(source, R.id.text_charge5, "field 'chargeView5'", TextView.class);
    target.chargeView = Utils.findRequiredViewAsType(source, R.id.text_charge, "field 'chargeView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICBCByStagesActivity target = this.target;
    // target is cleared at once, so a repeated unbind reaches this throw rather than touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.relativeLayout3 = null;
    target.relativeLayout4 = null;
    target.relativeLayout5 = null;
    target.moneyView = null;
    target.centerView = null;
    target.backView = null;
    target.payView = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
    target.money4 = null;
    target.money5 = null;
    target.chargeView1 = null;
    target.chargeView2 = null;
    target.chargeView3 = null;
    target.chargeView4 = null;
    target.chargeView5 = null;
    target.chargeView = null;
    target.containerLayout = null;

    // Removing the listeners drops each anonymous listener, which holds the final target, from the
    // views.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
