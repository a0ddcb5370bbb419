/*
 * Connects RegisterActivity's phone, code, password and recommender inputs, toolbar, scroll view
 * and other views to ids in a root view, and wires five of them to activity methods through
 * debounced click listeners. The constructor must find every id with the expected type, or it
 * throws. unbind reverses each assignment and removes each listener. This object keeps its own
 * references to the five clicked views because unbind clears the activity's references before it
 * detaches the listeners.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.WaveView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks a binding that has already been
   * released.
   */
  private RegisterActivity target;

  /**
   * Only views with click listeners are kept here. The other bound views need no cleanup beyond
   * nulling the activity field.
   */
  private View closeClickView;
  private View registerClickView;
  private View getCodeClickView;
  private View backClickView;
  private View agreementClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The root is the activity window's decor view, so the ids may sit anywhere in the window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field name when the id is
    // missing or the view has another type, so a layout mismatch stops construction at once.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_register_phone, "field 'phoneEditText'", ForkEditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_register_code, "field 'codeEditText'", ForkEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_register_password, "field 'passwordEditText'", ForkEditText.class);
    // The image is both a field and a click target. findRequiredView fetches it once, castView
    // checks that it is an ImageView, and the same View is stored in closeClickView.
    view = Utils.findRequiredView(source, R.id.image_register_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = Utils.castView(view, R.id.image_register_biyan, "field 'closeImageView'", ImageView.class);
    closeClickView = view;
    // A tap calls transfromPwdImage. The debouncing listener ignores a second tap that arrives
    // while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfromPwdImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_register_regist, "field 'registerLayout' and method 'goRegister'");
    target.registerLayout = Utils.castView(view, R.id.layout_register_regist, "field 'registerLayout'", RelativeLayout.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    // Clicks on the get-code text call getCodeCheck. Debouncing keeps a double tap from calling it
    // twice in a row.
    view = Utils.findRequiredView(source, R.id.text_register_get_code, "field 'getCodeTextView' and method 'getCodeCheck'");
    target.getCodeTextView = Utils.castView(view, R.id.text_register_get_code, "field 'getCodeTextView'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeCheck();
      }
    });
    target.recommenderEditText = Utils.findRequiredViewAsType(source, R.id.edittext_register_recommender, "field 'recommenderEditText'", ForkEditText.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveview_register, "field 'waveView'", WaveView.class);
    // The agreement text calls enterWebViewActivity when clicked, and its view is kept in
    // agreementClickView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.text_register_agreement, "field 'agreementTextView' and method 'enterWebViewActivity'");
    target.agreementTextView = Utils.castView(view, R.id.text_register_agreement, "field 'agreementTextView'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterWebViewActivity();
      }
    });
    target.goTextView = Utils.findRequiredViewAsType(source, R.id.text_register_go, "field 'goTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_register, "field 'scrollView'", ScrollView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_register_toolbar, "field 'toolbarLayout'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind: target is read, checked and cleared before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.codeEditText = null;
    target.passwordEditText = null;
    target.closeImageView = null;
    target.registerLayout = null;
    target.getCodeTextView = null;
    target.recommenderEditText = null;
    target.centerView = null;
    target.backView = null;
    target.waveView = null;
    target.agreementTextView = null;
    target.goTextView = null;
    target.scrollView = null;
    target.toolbarLayout = null;
    target.containerLayout = null;

    // Detaching here releases the anonymous listeners, each of which captures the activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
