/*
 * Binds the views of MyPackageActivity's layout into the activity's fields and routes clicks on
 * the modify view to modifyClick. It uses ButterKnife lookups that throw when a required id is
 * missing or the view has the wrong type. The one-argument constructor searches the window's decor
 * view. unbind reverses every assignment, detaches the listener, and may run only once.
 */
package com.kk.alvilio.activity.my.pack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.MutipleTouchViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPackageActivity_ViewBinding implements Unbinder {
    private MyPackageActivity target;

    /**
     * Held apart from target.modifyView so unbind can still reach the view to detach its listener
     * after the activity's field has been cleared.
     */
    private View modifyClickView;

    @UiThread
    public MyPackageActivity_ViewBinding(MyPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPackageActivity_ViewBinding(final MyPackageActivity target, View source) {
        this.target = target;

        target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MutipleTouchViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_index, "field 'indicator'", MagicIndicator.class);

        target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'addressView'", TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'phoneView'", TextView.class);

        View view;
        // One lookup serves both the field and the click binding, and the description names both
        // members so a missing view reports who needed it.
        view = Utils.findRequiredView(source, R.id.text_modify, "field 'modifyView' and method 'modifyClick'");
        target.modifyView = Utils.castView(view, R.id.text_modify, "field 'modifyView'", TextView.class);
        modifyClickView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a burst of taps ends in a
        // single modifyClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.modifyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPackageActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backView = null;
        target.toolbarLayout = null;
        target.centerView = null;

        target.viewPager = null;
        target.indicator = null;

        target.nameView = null;
        target.addressView = null;
        target.phoneView = null;

        target.modifyView = null;

        // The anonymous listener captures target, so detaching it drops the view's last path back
        // to the activity.
        modifyClickView.setOnClickListener(null);
        modifyClickView = null;
    }
}
