package com.kk.alvilio.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.MutipleTouchViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binding for MileDynamicActivity that finds its pager, indicator, back text and title
 * bar in the source view and stores them in the activity's fields. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set. unbind
 * nulls the four fields and the target, so it can run only once.
 */
public class MileDynamicActivity_ViewBinding implements Unbinder {
    private MileDynamicActivity target;

    @UiThread
    public MileDynamicActivity_ViewBinding(MileDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MileDynamicActivity_ViewBinding(MileDynamicActivity target, View source) {
        this.target = target;

        // A lookup throws if its id is missing or the view's class does not match, so the layout
        // must keep these four ids and types.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_index, "field 'viewPager'", MutipleTouchViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_index, "field 'indicator'", MagicIndicator.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'toolbarLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MileDynamicActivity target = this.target;
        // A repeat unbind fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.backView = null;
        target.toolbarLayout = null;
    }
}
