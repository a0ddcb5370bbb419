/*
 * Fills the view fields of a PublicClassFragment from an inflated layout and clears them again,
 * following Butter Knife's Unbinder contract. The constructor looks up each view by id under the
 * given root view and stores it on the target. unbind later drops the target and nulls those same
 * fields. Build one binding per inflated view and call unbind on it exactly once.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

public class PublicClassFragment_ViewBinding implements Unbinder {
  private PublicClassFragment target;

  @UiThread
  public PublicClassFragment_ViewBinding(PublicClassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.toolBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolBarContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'contentView'", TextView.class);
    target.layout_404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout_404'", LinearLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassFragment target = this.target;
    // A second unbind call fails here instead of passing silently, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its views without keeping them referenced.
    target.centerView = null;
    target.toolBarContainer = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.contentView = null;
    target.layout_404 = null;
    target.refreshTextView = null;
    target.contentLayout = null;
  }
}
