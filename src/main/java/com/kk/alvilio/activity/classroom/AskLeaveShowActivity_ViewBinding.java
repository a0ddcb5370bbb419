/*
 * Connects an AskLeaveShowActivity to its layout: stores eight views from the window in the
 * activity's fields and makes the toolbar back view call finishActivity through a debounced
 * listener. The back view is also kept here so unbind can remove that listener. Construction must
 * follow inflation of the layout, and unbind may run only once.
 */
package com.kk.alvilio.activity.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class AskLeaveShowActivity_ViewBinding implements Unbinder {
  private AskLeaveShowActivity target;

  /**
   * Only clickable view in this binding; kept for detaching its listener in unbind.
   */
  private View backButtonView;

  /**
   * Resolves views from the window's decor view, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public AskLeaveShowActivity_ViewBinding(AskLeaveShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskLeaveShowActivity_ViewBinding(final AskLeaveShowActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or bound to a different widget class, makes construction
    // throw with the quoted field named.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'descView'", TextView.class);
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.layout_ok, "field 'okLayout'", RelativeLayout.class);
    target.askView = Utils.findRequiredViewAsType(source, R.id.text_ask, "field 'askView'", TextView.class);
    target.askContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_ask_content, "field 'askContentLayout'", RelativeLayout.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // Same view serves as the backView field and as the click target, so it is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because target was set to null by the first call.
    AskLeaveShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.timeView = null;
    target.descView = null;
    target.okLayout = null;
    target.askView = null;
    target.askContentLayout = null;
    target.centerView = null;
    target.backView = null;
    target.containerLayoutHead = null;

    // Drops the listener whose anonymous class holds the activity, then forgets the view.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
