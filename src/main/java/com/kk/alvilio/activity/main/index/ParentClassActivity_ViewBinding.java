/*
 * Connects a ParentClassActivity to its views. The constructor looks up each view by id in the
 * source view, stores it in a field of the activity, and makes the back text view call
 * finishActivity. unbind undoes this by clearing the fields and the listener, and it may run only
 * once.
 */
package com.kk.alvilio.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class ParentClassActivity_ViewBinding implements Unbinder {
  private ParentClassActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131297724;

  @UiThread
  public ParentClassActivity_ViewBinding(ParentClassActivity target) {
    // Uses the window's decor view as the source, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentClassActivity_ViewBinding(final ParentClassActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type, so the layout
    // must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    // DebouncingOnClickListener ignores repeat taps that follow in quick succession, so
    // finishActivity is not called several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentClassActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.centerView = null;
    target.backView = null;
    target.toolbarLayout = null;

    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
