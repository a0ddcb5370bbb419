/*
 * ButterKnife binding that wires AssistClassActivity's toolbar views, the XRecyclerView list and
 * its empty, error and content containers into the activity's fields. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. The two-argument
 * constructor does every lookup, and unbind later nulls the same nine fields and drops the target
 * so the activity's views are not held. The binding can be unbound once.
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

public class AssistClassActivity_ViewBinding implements Unbinder {
    private AssistClassActivity target;

    @UiThread
    public AssistClassActivity_ViewBinding(AssistClassActivity target) {
        // Uses the decor view so that lookups cover the whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistClassActivity_ViewBinding(AssistClassActivity target, View source) {
        this.target = target;

        // Every findRequiredViewAsType call throws if its id is missing or the found view has
        // another class. Renaming an id or changing a view type in the layout therefore breaks
        // binding at startup.
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        target.toolBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolBarContainer'", RelativeLayout.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'contentView'", TextView.class);
        // The 404 container and its refresh text are bound alongside the list, so the activity can
        // switch between the list, the empty and the error states.
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layoutError'", LinearLayout.class);
        target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
        // contentLayout is typed only as ViewGroup, so any container class in the layout satisfies
        // this lookup.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistClassActivity target = this.target;
        // The target is checked and cleared before the fields, so a second unbind throws and
        // leaves the fields untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.toolBarContainer = null;
        target.backView = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.contentView = null;
        target.layoutError = null;
        target.refreshTextView = null;
        target.contentLayout = null;
    }
}
