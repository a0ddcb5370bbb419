/*
 * Binds MessageNoticeActivity. The shared toolbar views and two SwitchButton toggles, for app and
 * WeChat, are found under the root and assigned to the activity's fields. Only the back button
 * gets a debounced listener, which calls finishActivity, and the switches get no listener here.
 * unbind nulls all five fields, removes that one listener, and throws on a second call.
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
import com.suke.widget.SwitchButton;

public class MessageNoticeActivity_ViewBinding implements Unbinder {
    private MessageNoticeActivity target;

    private View backClickView;

    @UiThread
    public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
        // Searches the decor view, which requires setContentView to have run on the activity
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNoticeActivity_ViewBinding(final MessageNoticeActivity target, View source) {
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
        // The lookup throws if the id is missing or if the view found is not a SwitchButton.
        target.swApp = Utils.findRequiredViewAsType(source, R.id.sw_app, "field 'swApp'", SwitchButton.class);
        target.swWechat = Utils.findRequiredViewAsType(source, R.id.sw_wechat, "field 'swWechat'", SwitchButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageNoticeActivity target = this.target;
        // target also serves as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.backView = null;
        target.toolbarLayout = null;
        target.swApp = null;
        target.swWechat = null;


        // The listener is removed after the fields are cleared, so the back view no longer holds
        // the captured activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
