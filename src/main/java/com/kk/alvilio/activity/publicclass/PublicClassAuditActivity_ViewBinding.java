/*
 * Binds the audit screen's views into the activity's fields and wires the CPU panel's close icon
 * to closeCpuLayout. unbind reverses the binding. It nulls the target and each field, and detaches
 * the click listener. It may run only once per binding.
 */
package com.kk.alvilio.activity.publicclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PublicClassAuditActivity_ViewBinding implements Unbinder {
    private PublicClassAuditActivity target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View cpuCloseView;

    @UiThread
    public PublicClassAuditActivity_ViewBinding(PublicClassAuditActivity activity) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PublicClassAuditActivity_ViewBinding(final PublicClassAuditActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given class;
        // the quoted string names the field in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_audit, "field 'webView'", WebView.class);
        target.contentDefaultImageView = Utils.findRequiredViewAsType(source, R.id.image_content_default, "field 'contentDefaultImageView'", ImageView.class);
        target.teacherDefaultImageView = Utils.findRequiredViewAsType(source, R.id.image_teacher_default, "field 'teacherDefaultImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_public_class_audit_name, "field 'nameTextView'", TextView.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_header, "field 'headerLayout'", RelativeLayout.class);
        target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_click, "field 'clickLayout'", RelativeLayout.class);
        target.periodIdView = Utils.findRequiredViewAsType(source, R.id.text_periodid, "field 'periodIdView'", TextView.class);
        target.cpuView = Utils.findRequiredViewAsType(source, R.id.text_cpu, "field 'cpuView'", TextView.class);
        target.cpuLayout = Utils.findRequiredViewAsType(source, R.id.layout_cpu, "field 'cpuLayout'", RelativeLayout.class);
        View view;
        // This view gets no field in the activity, only a click handler, so no type check is done.
        view = Utils.findRequiredView(source, R.id.image_cpu_close, "method 'closeCpuLayout'");
        cpuCloseView = view;
        // Debouncing ignores repeated clicks that arrive before the current one has finished being
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeCpuLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicClassAuditActivity target = this.target;
        // A second unbind fails here, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself stops holding the activity.
        this.target = null;

        target.webView = null;
        target.contentDefaultImageView = null;
        target.teacherDefaultImageView = null;
        target.nameTextView = null;
        target.backLayout = null;
        target.headerLayout = null;
        target.clickLayout = null;
        target.periodIdView = null;
        target.cpuView = null;
        target.cpuLayout = null;

        // Removing the listener drops the anonymous class's captured reference to the activity
        // held by the view.
        cpuCloseView.setOnClickListener(null);
        cpuCloseView = null;
    }
}
