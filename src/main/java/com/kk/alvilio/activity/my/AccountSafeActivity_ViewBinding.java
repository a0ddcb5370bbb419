/*
 * Connects the account-security screen's views to AccountSafeActivity. The constructor looks up
 * each view by id under a root view and stores the typed views in the activity's fields. It also
 * attaches debounced click listeners that call the activity's handlers for back, phone binding,
 * WeChat binding, account destroy and password change. Each view that carries a listener is also
 * kept in a private field here, so unbind can detach it. unbind may run only once: it clears the
 * activity's fields and every listener, and a second call throws.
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

public class AccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private AccountSafeActivity target;

    /**
     * These views hold click listeners and are kept only so unbind can remove them.
     * modifyPwdClickView has no matching activity field, because only its click is bound.
     */
    private View backClickView;
    private View bindPhoneClickView;
    private View modifyPwdClickView;
    private View bindWeChatClickView;
    private View accountDestoryClickView;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in the error. The same view is then cast to TextView
        // for backView and reused for the click listener.
        view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        backClickView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the previous one is
        // released, so a rapid double tap calls finishActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_phone, "field 'layoutBindPhone' and method 'enterBindPhone'");
        target.layoutBindPhone = Utils.castView(view, R.id.layout_setting_phone, "field 'layoutBindPhone'", RelativeLayout.class);
        bindPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterBindPhone();
            }
        });
        target.tvPhoneNoBind = Utils.findRequiredViewAsType(source, R.id.tv_phone_no_bind, "field 'tvPhoneNoBind'", TextView.class);
        target.tvPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind, "field 'tvPhoneBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_setting_wechat, "field 'layoutBindWeChat' and method 'enterBindWeChat'");
        target.layoutBindWeChat = Utils.castView(view, R.id.layout_setting_wechat, "field 'layoutBindWeChat'", RelativeLayout.class);
        bindWeChatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterBindWeChat();
            }
        });
        target.tvWeChatNoBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_no_bind, "field 'tvWeChatNoBind'", TextView.class);
        target.tvWeChatBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind, "field 'tvWeChatBind'", TextView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
        // One lookup serves both the layoutAccountDestory field, as a RelativeLayout, and the
        // accountDestory click handler.
        view = Utils.findRequiredView(source, R.id.layout_account_destory, "field 'layoutAccountDestory' and method 'accountDestory'");
        target.layoutAccountDestory = Utils.castView(view, R.id.layout_account_destory, "field 'layoutAccountDestory'", RelativeLayout.class);
        accountDestoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountDestory();
            }
        });
        // This view is bound only for its click. The activity has no field for it, so unbind
        // clears nothing on the target for this row.
        view = Utils.findRequiredView(source, R.id.layout_setting_modify_pwd, "method 'enterModifyPwdActivity'");
        modifyPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterModifyPwdActivity();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // If unbind is called twice, this fails loudly instead of running again on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.backView = null;
        target.layoutBindPhone = null;
        target.tvPhoneNoBind = null;
        target.tvPhoneBind = null;
        target.layoutBindWeChat = null;
        target.tvWeChatNoBind = null;
        target.tvWeChatBind = null;
        target.toolbarLayout =null;
        target.layoutAccountDestory = null;

        // Each anonymous listener captures target. Removing the listeners breaks the reference
        // from these views back to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        bindPhoneClickView.setOnClickListener(null);
        bindPhoneClickView = null;
        bindWeChatClickView.setOnClickListener(null);
        bindWeChatClickView = null;
        accountDestoryClickView.setOnClickListener(null);
        accountDestoryClickView = null;
        modifyPwdClickView.setOnClickListener(null);
        modifyPwdClickView = null;
    }
}
