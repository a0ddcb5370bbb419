/*
 * Connects PerfectInformationActivity's view fields to views found by id in a root view, and sends
 * clicks on four of them to the activity's methods. The constructor fills every field and installs
 * the listeners; unbind later clears the same fields and removes those listeners. The four clicked
 * views are also kept in fields of this object so unbind can still reach them after the activity's
 * own references are cleared. Both steps are marked to run on the UI thread, and unbind works only
 * once per instance.
 */
package com.kk.alvilio.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.WaveView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PerfectInformationActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View birthClickView;
  private View receiveClickView;
  private View sayAgainClickView;
  private View backClickView;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the search root, so every id may be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not a ForkEditText, so a layout change fails here rather than as a later null.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_perfect_information_name, "field 'nameEditText'", ForkEditText.class);
    // The birth view is looked up once and used for both the field and the click listener.
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.edittext_perfect_information_birth, "field 'birthEditText' and method 'showDateDialog'");
    target.birthEditText = Utils.castView(view, R.id.edittext_perfect_information_birth, "field 'birthEditText'", TextView.class);
    birthClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap does not call showDateDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_perfect_information_receive, "field 'receiveLayout' and method 'receivePerfectInformation'");
    target.receiveLayout = Utils.castView(view, R.id.layout_perfect_information_receive, "field 'receiveLayout'", RelativeLayout.class);
    receiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receivePerfectInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_perfect_information_say_again, "field 'sayAgainTextView' and method 'sayAgain'");
    target.sayAgainTextView = Utils.castView(view, R.id.text_perfect_information_say_again, "field 'sayAgainTextView'", TextView.class);
    sayAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayAgain();
      }
    });
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveview_perfect_information, "field 'waveView'", WaveView.class);
    target.okTextView = Utils.findRequiredViewAsType(source, R.id.text_perfect_information_ok, "field 'okTextView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Clearing target before the fields means a second call fails here with IllegalStateException
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.birthEditText = null;
    target.receiveLayout = null;
    target.sayAgainTextView = null;
    target.centerView = null;
    target.backView = null;
    target.waveView = null;
    target.okTextView = null;
    target.containerLayout = null;

    // Listeners are removed through the stored views because the activity fields were nulled
    // above. This drops the anonymous listeners, each of which holds the activity.
    birthClickView.setOnClickListener(null);
    birthClickView = null;
    receiveClickView.setOnClickListener(null);
    receiveClickView = null;
    sayAgainClickView.setOnClickListener(null);
    sayAgainClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
