/*
 * Looks up seven views by id in a fragment's layout and assigns them to PlaybackFragment's fields,
 * and clears those fields again in unbind. No click listeners are installed, so the binding keeps
 * only the target and no view references of its own.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

public class PlaybackFragment_ViewBinding implements Unbinder {
  private PlaybackFragment target;

  @UiThread
  public PlaybackFragment_ViewBinding(PlaybackFragment target, View source) {
    this.target = target;

    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.toolBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolBarContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'errorLayout'", LinearLayout.class);
    target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackFragment target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.toolBarContainer = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.errorLayout = null;
    target.refreshTextView = null;
    target.contentLayout = null;
  }
}
