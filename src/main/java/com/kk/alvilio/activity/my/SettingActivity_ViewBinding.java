/*
 * Binds SettingActivity. It fills the toolbar fields, the logout row, the cache text and a
 * new-version indicator. It then attaches debounced click listeners that route the back button and
 * the logout, parent data, password change, about, notification and cache-clean rows to the
 * activity's handlers. Five rows are bound only for clicks and have no activity field, so their
 * views are held only here. unbind nulls the six activity fields, detaches all seven listeners,
 * and throws if called again.
 */
package com.kk.alvilio.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Holds one view per click listener, seven in all, so unbind can detach each of them.
     */
    private View backClickView;
    private View logoutClickView;
    private View parentDataClickView;
    private View modifyPwdClickView;
    private View aboutClickView;
    private View notificationClickView;
    private View cleanClickView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the decor view as the root, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
        // One lookup serves both the logoutLayout field and the logout handler.
        view = Utils.findRequiredView(source, R.id.layout_setting_logout, "field 'logoutLayout' and method 'logout'");
        target.logoutLayout = Utils.castView(view, R.id.layout_setting_logout, "field 'logoutLayout'", RelativeLayout.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        target.cacheView = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'cacheView'", TextView.class);
        // versionNew is kept as a plain View with no cast, so any view type under this id
        // satisfies the binding.
        target.versionNew = Utils.findRequiredView(source, R.id.new_version_icon, "field 'versionNew'");
        // The description names only a method, so this row is click-only and the activity keeps no
        // field for it.
        view = Utils.findRequiredView(source, R.id.layout_setting_parent_data, "method 'enterParentDataActivity'");
        parentDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterParentDataActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_modify_pwd, "method 'enterModifyPwdActivity'");
        modifyPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterModifyPwdActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_about, "method 'enterAboutActivity'");
        aboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterAboutActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_notification, "method 'enterNotificationManager'");
        notificationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterNotificationManager();
            }
        });
        // The cache-clean row is likewise click-only and is routed to cleanCache.
        view = Utils.findRequiredView(source, R.id.layout_setting_clean, "method 'cleanCache'");
        cleanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanCache();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.backView = null;
        target.toolbarLayout = null;
        target.logoutLayout = null;
        target.cacheView = null;
        target.versionNew = null;

        // Detaching each listener removes the reference from that view back to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        parentDataClickView.setOnClickListener(null);
        parentDataClickView = null;
        modifyPwdClickView.setOnClickListener(null);
        modifyPwdClickView = null;
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;
        notificationClickView.setOnClickListener(null);
        notificationClickView = null;
        cleanClickView.setOnClickListener(null);
        cleanClickView = null;
    }
}
