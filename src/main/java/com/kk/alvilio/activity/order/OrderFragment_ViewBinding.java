/*
 * Fills OrderFragment's six view fields from a view hierarchy and clears them again. The
 * constructor finds each view by id and checks it against the field's type. unbind sets every
 * field to null and drops the target.
 */
package com.kk.alvilio.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view class throws, and the message names the
    // quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'emptyTextView'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.image_no_subject, "field 'emptyImageView'", ImageView.class);
    target.layout404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout404'", LinearLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextView = null;
    target.emptyLayout = null;
    target.emptyImageView = null;
    target.layout404 = null;
    target.refreshTextView = null;
  }
}
