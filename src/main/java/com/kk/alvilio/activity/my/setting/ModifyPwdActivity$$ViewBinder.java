/*
 * Binds ModifyPwdActivity's three password inputs, eye icon and toolbar views by id. Clicks on the
 * eye icon, the back item and the right toolbar item are routed to the activity's methods, and
 * unbind clears the seven fields that bind set.
 */
package com.kk.alvilio.activity.my.setting;

import android.view.View;

import com.kk.alvilio.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.kk.alvilio.activity.my.setting.ModifyPwdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted description when the id is missing, and castView fails
        // when the view's type does not match the field; for example, the three inputs must be
        // ForkEditText.
        view = finder.findRequiredView(source, R.id.edittext_modify_pwd_old, "field 'oldEditText'");
        target.oldEditText = finder.castView(view, R.id.edittext_modify_pwd_old, "field 'oldEditText'");
        view = finder.findRequiredView(source, R.id.edittext_modify_pwd_new, "field 'newEditText'");
        target.newEditText = finder.castView(view, R.id.edittext_modify_pwd_new, "field 'newEditText'");
        view = finder.findRequiredView(source, R.id.edittext_modify_pwd_check, "field 'checkEditText'");
        target.checkEditText = finder.castView(view, R.id.edittext_modify_pwd_check, "field 'checkEditText'");
        view = finder.findRequiredView(source, R.id.image_modify_pwd_biyan, "field 'biyanView' and method 'transfromPwdImage'");
        target.biyanView = finder.castView(view, R.id.image_modify_pwd_biyan, "field 'biyanView'");
        // Tapping the eye icon calls transfromPwdImage through a debounced listener that ignores
        // repeat clicks until the current one is handled.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.transfromPwdImage();
            }
          });
        view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
        target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
        view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.finishActivity();
            }
          });
        // The right toolbar item acts as the submit button and calls submitModifyPwd.
        view = finder.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'submitModifyPwd'");
        target.rightView = finder.castView(view, R.id.text_toolbar_right, "field 'rightView'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.submitModifyPwd();
            }
          });
    }

    @Override public void unbind(T target) {
        // toolbarLayout is not cleared here because bind never sets it.
        target.oldEditText = null;
        target.newEditText = null;
        target.checkEditText = null;
        target.biyanView = null;
        target.centerView = null;
        target.backView = null;
        target.rightView = null;
    }
}
