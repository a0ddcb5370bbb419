/*
 * Binds ClassFragment's toolbar, list, 404 panel, refresh text, content layout, progress bar and
 * leave-request views to ids under a given root view. Debounced clicks on the leave-request layout
 * go to enterAskLeaveDetails. Unlike the activity bindings, it has no single-argument constructor,
 * so the caller must pass the view to search. unbind sets every bound field to null, removes the
 * one listener and throws IllegalStateException on a repeat call.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Stored separately because unbind sets target.askLeaveLayout to null before it detaches the
   * listener.
   */
  private View askLeaveClickView;

  /**
   * source must contain every id used below. A missing id, or a view of the wrong class, throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.toolBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolBarContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
    target.layout404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout404'", LinearLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_class_content, "field 'contentLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // clickView is bound as a plain View, so only its presence is checked, not its class.
    target.clickView = Utils.findRequiredView(source, R.id.view_click, "field 'clickView'");
    target.numView = Utils.findRequiredViewAsType(source, R.id.text_ask_leave_num, "field 'numView'", TextView.class);
    // The leave layout is fetched once, checked to be a LinearLayout, and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.layout_ask_leave, "field 'askLeaveLayout' and method 'enterAskLeaveDetails'");
    target.askLeaveLayout = Utils.castView(view, R.id.layout_ask_leave, "field 'askLeaveLayout'", LinearLayout.class);
    askLeaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterAskLeaveDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // target is cleared first, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.toolBarContainer = null;
    target.recyclerView = null;
    target.layout404 = null;
    target.refreshTextView = null;
    target.contentLayout = null;
    target.progressBar = null;
    target.clickView = null;
    target.numView = null;
    target.askLeaveLayout = null;

    askLeaveClickView.setOnClickListener(null);
    askLeaveClickView = null;
  }
}
