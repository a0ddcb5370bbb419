/*
 * Binds the toolbar views and payment-information views of a PayInfoActivity into its fields, and
 * makes the toolbar back view call finishActivity when clicked. Both constructors end in the
 * two-argument one. unbind reverses it once by nulling the fields and removing the back view's
 * listener.
 */
package com.kk.alvilio.activity.order;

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

public class PayInfoActivity_ViewBinding implements Unbinder {
  private PayInfoActivity target;

  private View backToolbarClickView;

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInfoActivity_ViewBinding(final PayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // The back view is both a field and a click target; the untyped reference is kept in
    // backToolbarClickView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backToolbarClickView = view;
    // Debounced, so rapid repeat taps on back do not call finishActivity more than once in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.text_payinfo_money, "field 'moneyTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.text_payinfo_account, "field 'accountTextView'", TextView.class);
    target.nameTextView1 = Utils.findRequiredViewAsType(source, R.id.text_payinfo_name1, "field 'nameTextView1'", TextView.class);
    target.nameTextView2 = Utils.findRequiredViewAsType(source, R.id.text_payinfo_name2, "field 'nameTextView2'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.layout_desc_account, "field 'accountLayout'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.moneyTextView = null;
    target.accountTextView = null;
    target.nameTextView1 = null;
    target.nameTextView2 = null;
    target.accountLayout = null;
    target.containerLayout = null;

    // The listener is removed through the saved view, because backView on the activity has just
    // been nulled.
    backToolbarClickView.setOnClickListener(null);
    backToolbarClickView = null;
  }
}
