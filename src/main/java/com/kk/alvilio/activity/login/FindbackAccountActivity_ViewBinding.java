/*
 * Binds FindbackAccountActivity's toolbar, phone input, next button and its label, wave view and
 * toolbar container. Clicks on the back view go to finishActivity() and clicks on the next layout
 * go to goSendSms(). The constructor fills the target's fields in lookup order, and any missing id
 * or view of the wrong type fails there rather than later. unbind() nulls every bound field and
 * then detaches the two stored listeners; a second call throws because target is already null.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.WaveView;

public class FindbackAccountActivity_ViewBinding implements Unbinder {
  private FindbackAccountActivity target;

  private View view2131297724;

  /**
   * The next layout, kept only so unbind() can detach its goSendSms listener.
   */
  private View view2131296948;

  @UiThread
  public FindbackAccountActivity_ViewBinding(FindbackAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindbackAccountActivity_ViewBinding(final FindbackAccountActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    // DebouncingOnClickListener forwards the click through doClick, and taps that land before it
    // re-enables itself are dropped, so a quick burst on back calls finishActivity() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_findback_account_next, "field 'nextLayout' and method 'goSendSms'");
    target.nextLayout = Utils.castView(view, R.id.layout_findback_account_next, "field 'nextLayout'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSendSms();
      }
    });
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_findback_account_phone, "field 'phoneEditText'", ForkEditText.class);
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.text_findback_account_next, "field 'nextTextView'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveview_findback_account, "field 'waveView'", WaveView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindbackAccountActivity target = this.target;
    // Clearing target first makes this method single-use: a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.nextLayout = null;
    target.phoneEditText = null;
    target.nextTextView = null;
    target.waveView = null;
    target.containerLayout = null;

    // The listeners hold the final target, so detaching them lets the activity be released even if
    // a view outlives this binding.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
