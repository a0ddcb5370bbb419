/*
 * Binds LoginActivity's phone and password inputs, closeImageView, login button and label,
 * forget-password and identifying texts, scroll view and logo to its fields. Four views also get
 * click handlers: closeImageView calls transfromPwdImage(), the login layout calls goLogin(), the
 * forget-password text calls enterForgetPwdActivity() and the identifying text calls
 * enterRegisterActivity(). Each of those four is kept in a private field, so unbind() can detach
 * its listener after nulling the target's fields.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The login layout; unbind() uses it to remove the goLogin listener.
   */
  private View view2131296985;

  private View view2131296672;

  /**
   * The identifying text, used by unbind() to remove the enterRegisterActivity listener.
   */
  private View view2131297585;

  /**
   * The forget-password text, used by unbind() to remove the enterForgetPwdActivity listener.
   */
  private View view2131297583;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root; calling this before setContentView makes the first
    // required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_login_phone, "field 'phoneEditText'", ForkEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_login_password, "field 'passwordEditText'", ForkEditText.class);
    // A required lookup: if the id is absent from the layout, binding fails here with a message
    // naming both the field and transfromPwdImage.
    view = Utils.findRequiredView(source, R.id.image_login_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = Utils.castView(view, R.id.image_login_biyan, "field 'closeImageView'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfromPwdImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_login, "field 'loginLayout' and method 'goLogin'");
    target.loginLayout = Utils.castView(view, R.id.layout_login_login, "field 'loginLayout'", RelativeLayout.class);
    view2131296985 = view;
    // Debounced: a tap that arrives before the listener re-enables after a previous click is
    // dropped, so a quick double tap does not run goLogin() twice.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterRegisterActivity();
      }
    });
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.text_login_login, "field 'loginTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_login, "field 'scrollView'", ScrollView.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.image_login_logo, "field 'logoView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.passwordEditText = null;
    target.closeImageView = null;
    target.loginLayout = null;
    target.forgetPwdTextView = null;
    target.identifyingTextView = null;
    target.loginTextView = null;
    target.scrollView = null;
    target.logoView = null;

    // Listeners are removed in the order the views were wired, and each stored reference is
    // dropped right after.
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
