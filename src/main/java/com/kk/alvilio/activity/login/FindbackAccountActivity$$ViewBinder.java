/*
 * Wires FindbackAccountActivity's toolbar title, back button, next-step layout and phone input to
 * the inflated layout, and releases them in unbind. The back button calls finishActivity and the
 * next layout calls goSendSms, each through a debouncing listener; the title and the phone input
 * are only looked up and cast.
 */
package com.kk.alvilio.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

public class FindbackAccountActivity$$ViewBinder<T extends FindbackAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.centerView = finder.castView(finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'"), R.id.text_toolbar_center, "field 'centerView'");
    view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // A tap anywhere on the next layout triggers goSendSms; if the id is missing, findRequiredView
    // fails and names both this field and the method.
    view = finder.findRequiredView(source, R.id.layout_findback_account_next, "field 'nextLayout' and method 'goSendSms'");
    target.nextLayout = finder.castView(view, R.id.layout_findback_account_next, "field 'nextLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSendSms();
      }
    });
    target.phoneEditText = finder.castView(finder.findRequiredView(source, R.id.edittext_findback_account_phone, "field 'phoneEditText'"), R.id.edittext_findback_account_phone, "field 'phoneEditText'");
  }

  /**
   * Clears the four fields bind set.
   */
  @Override public void unbind(T target) {
    target.centerView = null;
    target.backView = null;
    target.nextLayout = null;
    target.phoneEditText = null;
  }
}
