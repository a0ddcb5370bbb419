/*
 * Binds BindPhoneActivity's toolbar. The center title, back button and toolbar container are
 * looked up under the given root and stored in the activity's fields, and the back button gets a
 * debounced listener that calls finishActivity. unbind clears those three fields and the listener,
 * and throws if it runs a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View backClickView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be set before
        // this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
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
    }

    @CallSuper
    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.backView = null;
        target.toolbarLayout = null;

        // Removing the listener drops the captured activity reference held by the back view.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
