/*
 * Connects SettingActivity to its layout: the toolbar title, back and logout views are found, cast
 * and stored in the target's fields, and the back, logout, parent data, password and about rows
 * get listeners that call the matching target methods. Each listener is a
 * DebouncingOnClickListener, which ignores rapid repeated clicks. unbind clears only the three
 * stored fields.
 */
package com.kk.alvilio.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so each of these ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
    // This view serves both a field and a click method, so it is cast and then given a listener.
    view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_logout, "field 'logoutLayout' and method 'logout'");
    target.logoutLayout = finder.castView(view, R.id.layout_setting_logout, "field 'logoutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_parent_data, "method 'enterParentDataActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enterParentDataActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_modify_pwd, "method 'enterModifyPwdActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enterModifyPwdActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_about, "method 'enterAboutActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enterAboutActivity();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.centerView = null;
    target.backView = null;
    target.logoutLayout = null;
  }
}
