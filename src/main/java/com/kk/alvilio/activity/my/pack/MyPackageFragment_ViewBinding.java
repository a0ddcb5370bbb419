/*
 * Looks up the fragment's list, empty-state and error-state views in the inflated layout and
 * assigns them to its @BindView fields. It throws if any required id is absent or the view has the
 * wrong type. unbind clears the same fields and the stored target, and a second call throws
 * IllegalStateException. No click handlers are bound here, so unbind has no listener to detach.
 */
package com.kk.alvilio.activity.my.pack;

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

public class MyPackageFragment_ViewBinding implements Unbinder {
    private MyPackageFragment target;

    /**
     * There is no one-argument form, so the caller must pass the fragment's inflated root as
     * source.
     */
    @UiThread
    public MyPackageFragment_ViewBinding(MyPackageFragment target, View source) {
        this.target = target;

        target.classDetailsLayout = Utils.findRequiredViewAsType(source, R.id.layout_classdetails, "field 'classDetailsLayout'", RelativeLayout.class);

        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", LinearLayout.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.image_no_subject, "field 'emptyView'", ImageView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'contentView'", TextView.class);

        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'errorLayout'", LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'errorView'", TextView.class);
        target.errorContentView = Utils.findRequiredViewAsType(source, R.id.text_error_content, "field 'errorContentView'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MyPackageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.classDetailsLayout = null;

        target.emptyLayout = null;
        target.recyclerView = null;

        target.emptyView = null;
        target.contentView = null;

        target.errorLayout = null;
        target.errorView = null;
        target.errorContentView = null;
    }
}
