/*
 * ButterKnife binding that copies six views from the fragment's inflated layout into
 * AssistClassFragment: the XRecyclerView, the empty-state layout and text, the 404 layout, its
 * refresh text and the content container. Unlike the activity bindings, it takes the source view
 * explicitly and binds no toolbar views. unbind nulls those fields and the stored target, so it
 * may be called only once.
 */
package com.kk.alvilio.activity.main.index;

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

public class AssistClassFragment_ViewBinding implements Unbinder {
    private AssistClassFragment target;

    @UiThread
    public AssistClassFragment_ViewBinding(AssistClassFragment target, View source) {
        this.target = target;

        // Each lookup throws on a missing id or a wrong view class, so the fragment's layout must
        // provide all six ids with compatible types.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'contentView'", TextView.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layoutError'", LinearLayout.class);
        target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
        // ViewGroup is the only requirement here, so any container works.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistClassFragment target = this.target;
        // Guards against a double unbind, which would otherwise null fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
        target.contentView = null;
        target.layoutError = null;
        target.refreshTextView = null;
        target.contentLayout = null;
    }
}
