/*
 * Connects PerfectInformationActivity's annotated view fields and click handlers to the inflated
 * layout. bind finds each view by resource id in source, casts it into the matching field of
 * target and, for clickable views, attaches a listener that calls the target's handler method.
 * unbind later clears the same six fields. Because it writes the fields directly, they must stay
 * non-private and in this package.
 */
package com.kk.alvilio.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;

public class PerfectInformationActivity$$ViewBinder<T extends PerfectInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only appear in error messages. findRequiredView fails the bind if an
   * id is absent, so every id here must exist in the view hierarchy passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_perfect_information_name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.edittext_perfect_information_name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.edittext_perfect_information_birth, "field 'birthEditText' and method 'showDateDialog'");
    target.birthEditText = finder.castView(view, R.id.edittext_perfect_information_birth, "field 'birthEditText'");
    // Each listener is ButterKnife's debouncing variant, so clicks arriving in quick succession
    // reach the handler once. The handler is called on the captured final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showDateDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_perfect_information_receive, "field 'receiveLayout' and method 'receivePerfectInformation'");
    target.receiveLayout = finder.castView(view, R.id.layout_perfect_information_receive, "field 'receiveLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.receivePerfectInformation();
      }
    });
    view = finder.findRequiredView(source, R.id.text_perfect_information_say_again, "field 'sayAgainTextView' and method 'sayAgain'");
    target.sayAgainTextView = finder.castView(view, R.id.text_perfect_information_say_again, "field 'sayAgainTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayAgain();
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
   * Only the field references are cleared. The listeners attached in bind stay on the views and
   * still reach the target.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.birthEditText = null;
    target.receiveLayout = null;
    target.sayAgainTextView = null;
    target.centerView = null;
    target.backView = null;
  }
}
