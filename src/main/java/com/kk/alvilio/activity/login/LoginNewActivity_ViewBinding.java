/*
 * Binds LoginNewActivity's phone and password inputs, closeImageView, login button and label,
 * forget-password and identifying texts, and the account and SMS layouts to its fields. The four
 * clickable views route to transfromPwdImage(), goLogin(), enterForgetPwdActivity() and
 * enterRegisterActivity(). Those views are also stored privately so unbind() can detach their
 * listeners. The phone input and login label are read from ids edittext_phone and text_login, so
 * the layout must define those ids or construction throws.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

public class LoginNewActivity_ViewBinding implements Unbinder {
  private LoginNewActivity target;

  private View view2131296985;

  /**
   * closeImageView's view, kept so unbind() can clear its listener, which holds the activity
   * through target.
   */
  private View view2131296672;

  private View view2131297585;

  private View view2131297583;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Resolves views from the window's decor view, so the content must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws IllegalStateException here, and the message names the
    // field.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'phoneEditText'", ForkEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_login_password, "field 'passwordEditText'", ForkEditText.class);
    view = Utils.findRequiredView(source, R.id.image_login_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = Utils.castView(view, R.id.image_login_biyan, "field 'closeImageView'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfromPwdImage();
      }
    });
    // The same lookup result feeds both the typed field and the stored view that unbind() uses
    // later.
    view = Utils.findRequiredView(source, R.id.layout_login_login, "field 'loginLayout' and method 'goLogin'");
    target.loginLayout = Utils.castView(view, R.id.layout_login_login, "field 'loginLayout'", RelativeLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_forget_pwd, "field 'forgetPwdTextView' and method 'enterForgetPwdActivity'");
    target.forgetPwdTextView = Utils.castView(view, R.id.text_login_forget_pwd, "field 'forgetPwdTextView'", TextView.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterForgetPwdActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_identifying, "field 'identifyingTextView' and method 'enterRegisterActivity'");
    target.identifyingTextView = Utils.castView(view, R.id.text_login_identifying, "field 'identifyingTextView'", TextView.class);
    view2131297585 = view;
    // Taps on the identifying text run enterRegisterActivity(), debounced like the other three
    // handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterRegisterActivity();
      }
    });
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.text_login, "field 'loginTextView'", TextView.class);
    // layoutLoginAccount and layoutLoginSms are plain lookups with no listener, so unbind() only
    // nulls them.
    target.layoutLoginAccount = Utils.findRequiredViewAsType(source, R.id.layout_login_account, "field 'layoutLoginAccount'", LinearLayout.class);
    target.layoutLoginSms = Utils.findRequiredViewAsType(source, R.id.layout_login_sms, "field 'layoutLoginSms'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.passwordEditText = null;
    target.closeImageView = null;
    target.loginLayout = null;
    target.forgetPwdTextView = null;
    target.identifyingTextView = null;
    target.loginTextView = null;
    target.layoutLoginAccount = null;
    target.layoutLoginSms = null;

    // Detaching the four listeners drops their captured target, so the views no longer keep the
    // activity reachable.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
  }
}
