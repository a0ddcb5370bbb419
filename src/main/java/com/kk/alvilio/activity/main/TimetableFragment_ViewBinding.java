/*
 * ButterKnife binder for TimetableFragment. It assigns the pager, the indicator and the toolbar
 * container from the source view by id, and unbind clears all three. A second unbind throws
 * IllegalStateException.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.MutipleTouchViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TimetableFragment_ViewBinding implements Unbinder {
    private TimetableFragment target;

    @UiThread
    public TimetableFragment_ViewBinding(TimetableFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_index, "field 'viewPager'", MutipleTouchViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_index, "field 'indicator'", MagicIndicator.class);
        target.toolBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolBarContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimetableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails on the check above
        // instead of touching the fragment.
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.toolBarContainer = null;
    }
}
