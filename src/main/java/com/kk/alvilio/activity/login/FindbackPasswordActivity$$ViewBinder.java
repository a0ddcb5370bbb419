/*
 * Connects FindbackPasswordActivity's fields to the views of its inflated layout and sends three
 * kinds of click to its methods. bind looks up each view by resource id in source, stores it in
 * the target's package-private field, and gives the back text, completion layout and eye icon
 * listeners that call finishActivity, modifyPwd and transfromPwdImage. unbind clears the same six
 * fields so the target stops holding those views.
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

public class FindbackPasswordActivity$$ViewBinder<T extends FindbackPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, so renaming an id in the
    // layout breaks binding at runtime; the quoted text only names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
    view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls finishActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.finishActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_findback_password_completion, "field 'okLayout' and method 'modifyPwd'");
    target.okLayout = finder.castView(view, R.id.layout_findback_password_completion, "field 'okLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.modifyPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_findback_pwd_pwd_check, "field 'checkPwdEditText'");
    target.checkPwdEditText = finder.castView(view, R.id.edittext_findback_pwd_pwd_check, "field 'checkPwdEditText'");
    view = finder.findRequiredView(source, R.id.image_findback_pwd_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = finder.castView(view, R.id.image_findback_pwd_biyan, "field 'closeImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.transfromPwdImage();
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_findback_pwd_pwd, "field 'pwdEditText'");
    target.pwdEditText = finder.castView(view, R.id.edittext_findback_pwd_pwd, "field 'pwdEditText'");
  }

  @Override
  public void unbind(T target) {
    target.centerView = null;
    target.backView = null;
    target.okLayout = null;
    target.checkPwdEditText = null;
    target.closeImageView = null;
    target.pwdEditText = null;
  }
}
