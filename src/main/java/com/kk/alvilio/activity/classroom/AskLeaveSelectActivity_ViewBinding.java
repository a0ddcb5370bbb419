/*
 * Connects an AskLeaveSelectActivity to its layout: finds six display views and stores them in the
 * activity, and attaches debounced click listeners that call the activity's back, date, time,
 * no-time and confirm handlers. References to the five clickable views are kept here so unbind can
 * detach their listeners after clearing the activity's fields. Construction must follow inflation
 * of the activity's layout; unbind may run once.
 */
package com.kk.alvilio.activity.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class AskLeaveSelectActivity_ViewBinding implements Unbinder {
  private AskLeaveSelectActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; three of them are never stored
   * in the activity.
   */
  private View dateLayoutView;
  private View timeLayoutView;
  private View noView;
  private View okLayoutView;
  private View backButtonView;

  /**
   * Uses the window's decor view as root, so lookups cover the whole window; calling this before
   * setContentView makes the required lookups throw.
   */
  @UiThread
  public AskLeaveSelectActivity_ViewBinding(AskLeaveSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskLeaveSelectActivity_ViewBinding(final AskLeaveSelectActivity target, View source) {
    this.target = target;

    // One local reused for each view that needs both a lookup and a listener.
    View view;
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateView'", TextView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // Looked up untyped first because the same view is both stored as a TextView field and given a
    // click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backButtonView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // released, so a double tap calls finishActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'contentView'", TextView.class);
    // This view is not kept in the activity; only the listener calling showDateDialog is attached.
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'showDateDialog'");
    dateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'showTimeDialog'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no, "method 'noTimeEnter'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noTimeEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ok, "method 'selectOk'");
    okLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskLeaveSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.dateView = null;
    target.centerView = null;
    target.backView = null;
    target.containerLayoutHead = null;
    target.contentView = null;

    // Listeners are detached so the removed views no longer reference the activity through the
    // anonymous classes, which capture target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    noView.setOnClickListener(null);
    noView = null;
    okLayoutView.setOnClickListener(null);
    okLayoutView = null;
  }
}
