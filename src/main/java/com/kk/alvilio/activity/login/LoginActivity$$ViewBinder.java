/*
 * Attaches LoginActivity's view fields to views found by id in the inflated layout and routes four
 * kinds of click to its methods. bind fills each field in turn and gives the eye icon, login
 * layout, forgot-password text and register text debounced listeners that call back into the
 * activity. unbind sets every field that bind filled back to null, so the activity stops holding
 * the views.
 */
package com.kk.alvilio.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so renaming an id there breaks binding
    // at runtime; the quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.edittext_login_phone, "field 'phoneEditText'");
    // The field must stay non-private, since this class assigns it directly from the same package.
    target.phoneEditText = finder.castView(view, R.id.edittext_login_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.edittext_login_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edittext_login_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.image_login_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = finder.castView(view, R.id.image_login_biyan, "field 'closeImageView'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a double tap on login sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.transfromPwdImage();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_login, "field 'loginLayout' and method 'goLogin'");
    target.loginLayout = finder.castView(view, R.id.layout_login_login, "field 'loginLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_forget_pwd, "field 'forgetPwdTextView' and method 'enterForgetPwdActivity'");
    target.forgetPwdTextView = finder.castView(view, R.id.text_login_forget_pwd, "field 'forgetPwdTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterForgetPwdActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_register, "field 'registerTextView' and method 'enterRegisterActivity'");
    target.registerTextView = finder.castView(view, R.id.text_login_register, "field 'registerTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterRegisterActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
  }

  @Override
  public void unbind(T target) {
    target.phoneEditText = null;
    target.passwordEditText = null;
    target.closeImageView = null;
    target.loginLayout = null;
    target.forgetPwdTextView = null;
    target.registerTextView = null;
    target.centerView = null;
  }
}
