/*
 * Maps FindbackCodeActivity's views onto its fields and sends clicks on back, the get-code text
 * and the next layout to finishActivity(), getCode() and checkVerifyCode(). Each clickable view is
 * looked up once, cast to the field's type and also kept in a private field. unbind() needs that
 * private field to detach the listener after the target's fields are gone. The binding is
 * one-shot: unbind() clears target first and throws if called again.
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

/**
 * Binds FindbackCodeActivity's toolbar, phone label, code input, next button and wave view. It
 * wires the back, resend and next clicks.
 */
public class FindbackCodeActivity_ViewBinding implements Unbinder {
  private FindbackCodeActivity target;

  private View view2131297724;

  private View view2131296946;

  /**
   * Holds the get-code view for unbind(); it is set the same way as the two numbered fields.
   */
  private View getCodeClickView;

  @UiThread
  public FindbackCodeActivity_ViewBinding(FindbackCodeActivity target) {
    // Uses the decor view as the lookup root, so this must run after the layout is inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindbackCodeActivity_ViewBinding(final FindbackCodeActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.text_findback_code_phone, "field 'phoneTextView'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both
    // uses, so a missing view's error message mentions the field and getCode.
    view = Utils.findRequiredView(source, R.id.text_findback_code_get_code, "field 'getCodeTextView' and method 'getCode'");
    target.getCodeTextView = Utils.castView(view, R.id.text_findback_code_get_code, "field 'getCodeTextView'", TextView.class);
    getCodeClickView = view;
    // Each tap on the get-code text calls getCode(); repeat taps that land before the debouncer
    // re-enables are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_findback_code, "field 'codeEditText'", ForkEditText.class);
    // The next layout, not nextTextView, receives the click that runs checkVerifyCode().
    view = Utils.findRequiredView(source, R.id.layout_find_back_code_next, "field 'nextLayout' and method 'checkVerifyCode'");
    target.nextLayout = Utils.castView(view, R.id.layout_find_back_code_next, "field 'nextLayout'", RelativeLayout.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVerifyCode();
      }
    });
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.text_findback_code_next, "field 'nextTextView'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveview_findback_code, "field 'waveView'", WaveView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so this.target can be nulled before the fields are cleared.
    FindbackCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.phoneTextView = null;
    target.getCodeTextView = null;
    target.codeEditText = null;
    target.nextLayout = null;
    target.nextTextView = null;
    target.waveView = null;
    target.containerLayout = null;

    // Only the three views with listeners are stored. The other fields are just nulled above.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
  }
}
