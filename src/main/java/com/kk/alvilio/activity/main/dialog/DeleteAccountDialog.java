/*
 * A confirmation dialog that shows a partly masked phone number and, when confirmed, sends one of
 * two bind requests, chosen by whether the cached user info holds a phone number. The path taken
 * with an empty cached number posts phoneNum and verifyCode; on success it ends through goLogin,
 * which dismisses and calls onDeleteSuccess. The other path posts openId and accessToken, then on
 * success fetches user info, saves it to CommCache and calls needRefreshState, falling back to
 * goLogin when that fetch does not succeed. setData has to run before the dialog is first shown,
 * because initView reads phoneNum when the dialog is created.
 */
package com.kk.alvilio.activity.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.BindPhoneRestfulBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.alvilio.baselibs.model.bean.WechatBindBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import okhttp3.Call;

@NBSInstrumented
public class DeleteAccountDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set only by the public constructor; initView inflates through it and every toast uses it.
     */
    private Context context;
    private View rootView;
    private TextView tvSure;
    private TextView tvCancle;

    private String verifyCode;
    private String phoneNum;
    private TextView tvPhoneNum;
    private DeleteSuccessCallBack deleteSuccessCallBack;

    private String accessToken;
    private String openId;

    /**
     * The only constructor that stores the context and the callback, which goLogin and
     * requestUserInfo call without a null check.
     */
    public DeleteAccountDialog(@NonNull Context context, int themeResId, DeleteSuccessCallBack deleteSuccessCallBack) {
        super(context, themeResId);
        this.context = context;
        this.deleteSuccessCallBack = deleteSuccessCallBack;
    }

    /**
     * Leaves context and deleteSuccessCallBack unset, although initView, the toasts and goLogin
     * all read them.
     */
    protected DeleteAccountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Values are only stored here. A call after the dialog is created still changes the next
     * request, but not the masked number already shown.
     */
    public void setData(String verifyCode, String phoneNum, String accessToken, String openId) {
        this.verifyCode = verifyCode;
        this.phoneNum = phoneNum;
        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window win = getWindow();
        // Clearing these two flags lets the dialog window take focus and work with the soft
        // keyboard.
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, and init calls
        // setContentView, so this order is required; Android throws if a window feature is
        // requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        init();
    }


    private void init() {
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_account, null);
        setContentView(rootView);

        Window inserWindow = getWindow();
        inserWindow.setGravity(Gravity.CENTER);
        tvPhoneNum = (TextView) rootView.findViewById(R.id.tv_phone_num);
        tvCancle = (TextView) rootView.findViewById(R.id.tv_cancle);
        tvSure = (TextView) rootView.findViewById(R.id.tv_sure);

        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Masking keeps characters 0 to 2 and everything from index 7, so 12345678901 becomes
        // 123****8901 followed by the already_register text; the cached number is used when
        // phoneNum is empty, and any string shorter than seven characters makes substring throw.
        if (TextUtils.isEmpty(phoneNum)){
            tvPhoneNum.setText(CommCache.getUserInfo().getPhoneNum().substring(0, 3) + "****" + CommCache.getUserInfo().getPhoneNum().substring(7, CommCache.getUserInfo().getPhoneNum().length()) + context.getResources().getString(R.string.already_register));
        }else{
            tvPhoneNum.setText(phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length()) + context.getResources().getString(R.string.already_register));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both buttons share this listener, switched on view id; the instrumentation enter and
        // exit calls bracket the whole handler.
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                // The request is chosen by the cached user's phone, not by phoneNum: an empty
                // cached number selects the request built from phoneNum and verifyCode, and any
                // other value selects the one built from openId and accessToken.
                if (TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum())){
                    weChatLoginSelectPhone();
                }else{
                    phoneLoginSelectPhone();
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 已微信登录，选择绑定手机
     */
    private void weChatLoginSelectPhone() {
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.phoneBindWeChat(phoneNum, verifyCode), new ModelCallBack<BindPhoneRestfulBean>() {

            @Override
            public void onSuccess(BindPhoneRestfulBean bindPhoneRestfulBean) {
                // Only the success code goes on to goLogin; the other codes, and onFailure and
                // onError below, just show a toast and leave the dialog open, so confirm can be
                // pressed again.
                if (TextUtils.equals("00000000", bindPhoneRestfulBean.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                        goLogin();

                } else if (TextUtils.equals("00000011", bindPhoneRestfulBean.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.wrong_code), Toast.LENGTH_SHORT);
                } else if (TextUtils.equals("2011011402", bindPhoneRestfulBean.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                } else if (TextUtils.equals("2011011403", bindPhoneRestfulBean.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.account_already_bind), Toast.LENGTH_SHORT);
                } else {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);

            }
        });
    }

    /**
     * 手机号登录，选择绑定微信
     */
    private void phoneLoginSelectPhone() {
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.phoneLoginPhoneBindWeChat(openId, accessToken), new ModelCallBack<WechatBindBean>() {

            @Override
            public void onSuccess(WechatBindBean wechatBindBean) {
                // Success here does not end the flow at once: requestUserInfo reloads the user so
                // CommCache is updated before the caller is told. Failures show a toast and keep
                // the dialog open.
                if (TextUtils.equals("00000000", wechatBindBean.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                    requestUserInfo();
                } else if (TextUtils.equals("2011011402", wechatBindBean.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                } else if (TextUtils.equals("2011011403", wechatBindBean.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.account_already_bind), Toast.LENGTH_SHORT);
                } else {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);

            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);

            }
        });
    }

    /**
     * Uses postRequest with a parameter string from HttpRequestFormer.getUserInfo, and checks
     * getTagCode rather than getCode as the bind responses do.
     */
    private void requestUserInfo() {
        String param = HttpRequestFormer.getUserInfo(context);
        OkHttpUtils.getInstance().postRequest(param, new ModelCallBack<UserInfoGsonBean>() {

            @Override
            public void onSuccess(UserInfoGsonBean userInfoGsonBean) {
                // Only a matching tag code with non-null user info saves the cache, signals
                // needRefreshState and dismisses; every other outcome, including onFailure and
                // onError, goes to goLogin instead.
                if (TextUtils.equals("00000000", userInfoGsonBean.getTagCode())) {
                    if (userInfoGsonBean.getUserInfo() != null) {
                        CommCache.getInstance();
                        CommCache.saveUserInfo(context, userInfoGsonBean.getUserInfo());
                        deleteSuccessCallBack.needRefreshState();
                        if (isShowing()) {
                            dismiss();
                        }
                    } else {
                        goLogin();
                    }
                } else {
                    goLogin();
                }
            }

            @Override
            public void onFailure() {
                goLogin();
            }

            @Override
            public void onError(Call call, Exception e) {
                goLogin();
            }
        });
    }


    /**
     * Dismisses only if still showing, so a call after the dialog has closed skips dismiss, then
     * always notifies onDeleteSuccess.
     */
    private void goLogin() {
        if (isShowing()) {
            dismiss();
        }
        deleteSuccessCallBack.onDeleteSuccess();
    }

    /**
     * Implemented by the caller: onDeleteSuccess is reached through goLogin, needRefreshState only
     * after fresh user info has been saved.
     */
    public interface DeleteSuccessCallBack {
        void onDeleteSuccess();

        void needRefreshState();
    }


}
