/*
 * Wires RegisterActivity's view fields and click handlers to its inflated layout. bind looks up
 * eight required views by id in source and casts each into the matching package-private field of
 * target. It gives four of them debouncing click listeners, which call the password-toggle,
 * register, code-request and back handlers. unbind nulls the same eight fields.
 */
package com.kk.alvilio.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the description string if an id is absent. A
   * layout that drops any of these ids therefore breaks binding when bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_register_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.edittext_register_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.edittext_register_code, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.edittext_register_code, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.edittext_register_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edittext_register_password, "field 'passwordEditText'");
    // The local view is reused for every lookup. Each setOnClickListener must therefore come right
    // after its own findRequiredView, or the listener lands on the wrong view.
    view = finder.findRequiredView(source, R.id.image_register_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = finder.castView(view, R.id.image_register_biyan, "field 'closeImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.transfromPwdImage();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_register_regist, "field 'registerLayout' and method 'goRegister'");
    target.registerLayout = finder.castView(view, R.id.layout_register_regist, "field 'registerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.text_register_get_code, "field 'getCodeTextView' and method 'getCodeCheck'");
    target.getCodeTextView = finder.castView(view, R.id.text_register_get_code, "field 'getCodeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getCodeCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
    view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finishActivity();
      }
    });
  }

  /**
   * Listeners set in bind stay attached. Only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.phoneEditText = null;
    target.codeEditText = null;
    target.passwordEditText = null;
    target.closeImageView = null;
    target.registerLayout = null;
    target.getCodeTextView = null;
    target.centerView = null;
    target.backView = null;
  }
}
