/*
 * ButterKnife binding that fills GuideFragment4's enterLayout from the fragment's inflated view
 * and clears it again on unbind. Each binding can be unbound only once.
 */
package com.kk.alvilio.activity.main.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class GuideFragment4_ViewBinding implements Unbinder {
    private GuideFragment4 target;

    @UiThread
    public GuideFragment4_ViewBinding(GuideFragment4 target, View source) {
        this.target = target;

        // Throws if the source lacks layout_guide_enter or that view is not a RelativeLayout.
        target.enterLayout = Utils.findRequiredViewAsType(source, R.id.layout_guide_enter, "field 'enterLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideFragment4 target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterLayout = null;
    }
}
