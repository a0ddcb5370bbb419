/*
 * Binds the activity's toolbar container from the given root view, or from the activity's decor
 * view, into target.toolbarLayout and fails if that view is missing. unbind clears that field and
 * the stored target; a second unbind call throws because the target is already null.
 */
package com.kk.alvilio.activity.learncenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class LearningTasksActivity_ViewBinding implements Unbinder {
    private LearningTasksActivity target;

    @UiThread
    public LearningTasksActivity_ViewBinding(LearningTasksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningTasksActivity_ViewBinding(LearningTasksActivity target, View source) {
        this.target = target;

        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningTasksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLayout = null;
    }
}
