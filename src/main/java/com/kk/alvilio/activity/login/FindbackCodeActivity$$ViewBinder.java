/*
 * Wires FindbackCodeActivity's toolbar, masked-number text, resend label, code input and next
 * layout to the inflated layout, and clears them in unbind. The back button and the next layout
 * get debouncing click listeners that call finishActivity and checkVerifyCode; the other four
 * fields are looked up and cast.
 */
package com.kk.alvilio.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

public class FindbackCodeActivity$$ViewBinder<T extends FindbackCodeActivity> implements ButterKnife.ViewBinder<T> {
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
    target.phoneTextView = finder.castView(finder.findRequiredView(source, R.id.text_findback_code_phone, "field 'phoneTextView'"), R.id.text_findback_code_phone, "field 'phoneTextView'");
    // Cast to TextView; the activity changes its text, background and enabled state during the
    // countdown.
    target.getCodeTextView = finder.castView(finder.findRequiredView(source, R.id.text_findback_code_get_code, "field 'getCodeTextView'"), R.id.text_findback_code_get_code, "field 'getCodeTextView'");
    target.codeEditText = finder.castView(finder.findRequiredView(source, R.id.edittext_findback_code, "field 'codeEditText'"), R.id.edittext_findback_code, "field 'codeEditText'");
    // The description names both the field and the method, so a missing id reports each use of it.
    view = finder.findRequiredView(source, R.id.layout_find_back_code_next, "field 'nextLayout' and method 'checkVerifyCode'");
    target.nextLayout = finder.castView(view, R.id.layout_find_back_code_next, "field 'nextLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkVerifyCode();
      }
    });
  }

  /**
   * Clears all six fields bind set; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.centerView = null;
    target.backView = null;
    target.phoneTextView = null;
    target.getCodeTextView = null;
    target.codeEditText = null;
    target.nextLayout = null;
  }
}
