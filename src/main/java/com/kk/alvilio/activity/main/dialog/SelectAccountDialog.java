/*
 * A dialog for choosing between a phone-number account and a WeChat account, then sending the
 * matching bind request to the server. The caller builds it with a SelectCallBack, passes the
 * verification code, phone number, access token and openid through setData, and then shows it. A
 * tap on an account row sets the static type and highlights that row. Bind picks one of four
 * requests from type and from whether the cached user has a phone number. After a successful bind
 * the dialog either refreshes the cached user info, or dismisses and tells the caller through
 * onSelectSuccess.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.RestfulEntity;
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

/**
 * All clicks pass through onClick, which also reports each event to the NBS instrumentation.
 */
@NBSInstrumented
public class SelectAccountDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set only by the public constructor; used to inflate the layout, load resources, show toasts
     * and build the user-info request.
     */
    private Context context;

    // 选择的账号,1:手机号,2:微信
    private static int type;
    private TextView tvAccountPhoneNum;
    private ImageView imgPhoneNumCheck;
    private TextView tvAccountWechat;
    private ImageView imgWechatCheck;
    private TextView tvCancle;
    private TextView tvBind;
    private View rootView;
    /**
     * Becomes true on the first account tap, so enableBindOnFirstSelection turns Bind on only
     * once.
     */
    private boolean accountSelected;


    /**
     * phoneNum and verifyCode feed the two requests used when the cached user has no phone number;
     * phoneNum also sets the masked text in initView.
     */
    private String phoneNum;
    private String verifyCode;
    /**
     * accessToken and openId feed the two requests used when the cached user already has a phone
     * number.
     */
    private String accessToken;
    private String openId;
    /**
     * Supplied by the public constructor and called from requestUserInfo and goLogin after a bind
     * attempt ends.
     */
    private SelectCallBack selectCallBack;

    /**
     * Must be called before the dialog is first shown, because onCreate calls initView, and
     * initView reads phoneNum to build the masked phone text.
     */
    public void setData(String verifyCode, String phoneNumStr, String accesstoken, String openid) {
        this.verifyCode = verifyCode;
        this.phoneNum = phoneNumStr;
        this.accessToken = accesstoken;
        this.openId = openid;
    }

    /**
     * needRefreshState runs after fresh user info has been saved; onSelectSuccess runs from
     * goLogin whenever the dialog gives up on refreshing, or the bound user differs from the
     * cached one.
     */
    public interface SelectCallBack {
        void onSelectSuccess();

        void needRefreshState();
    }

    /**
     * The only constructor that sets context and selectCallBack, which initView and the request
     * callbacks both read.
     */
    public SelectAccountDialog(@NonNull Context context, int themeResId, SelectCallBack netCallBack) {
        super(context, themeResId);
        this.context = context;
        selectCallBack = netCallBack;
    }

    /**
     * Sets neither context nor selectCallBack, and initView and goLogin read both of them.
     */
    protected SelectAccountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing these two flags lets the window take focus and work with the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before initView's setContentView, since Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do nothing, so only Cancel, or a request callback through
        // dismiss, closes the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        init();
    }

    private void init() {
        initView();

    }


    private void initView() {
        // Inflated with no parent, so setContentView gives the view its window layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_account, null);
        setContentView(rootView);
        getWindow().setGravity(Gravity.CENTER);
        tvAccountPhoneNum = (TextView) rootView.findViewById(R.id.tv_account_phone_num);
        imgPhoneNumCheck = (ImageView) rootView.findViewById(R.id.img_phone_num_check);
        tvAccountWechat = (TextView) rootView.findViewById(R.id.tv_account_wechat);
        imgWechatCheck = (ImageView) rootView.findViewById(R.id.img_wechat_check);
        tvCancle = (TextView) rootView.findViewById(R.id.tv_cancle);
        tvBind = (TextView) rootView.findViewById(R.id.tv_bind);

        tvAccountPhoneNum.setOnClickListener(this);
        tvAccountWechat.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvBind.setOnClickListener(this);

        // Bind stays disabled until an account row is tapped, which guarantees that type has been
        // set on this dialog before bind runs.
        tvBind.setEnabled(false);

        // Masks characters 3 to 6 of the number, for example 12345678901 becomes 123****8901. Uses
        // the cached user's number when setData gave none. Either number must have at least seven
        // characters, or substring throws.
        if (TextUtils.isEmpty(phoneNum)) {
            tvAccountPhoneNum.setText(context.getResources().getString(R.string.phone_account)
                    + CommCache.getUserInfo().getPhoneNum().substring(0, 3)
                    + "****"
                    + CommCache.getUserInfo().getPhoneNum().substring(7, CommCache.getUserInfo().getPhoneNum().length()));
        } else {
            tvAccountPhoneNum.setText(context.getResources().getString(R.string.phone_account)
                    + phoneNum.substring(0, 3)
                    + "****"
                    + phoneNum.substring(7, phoneNum.length()));
        }


    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both account rows enable Bind first and then update the selection. Cancel only
        // dismisses.
        switch (v.getId()) {
            case R.id.tv_account_phone_num:
                enableBindOnFirstSelection();
                selectAccount(true);
                break;
            case R.id.tv_account_wechat:
                enableBindOnFirstSelection();
                selectAccount(false);
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_bind:
                // Disabling Bind before sending keeps a second tap from firing a duplicate request
                // while one is in flight. Every success, failure and error callback of the four
                // bind requests enables it again.
                tvBind.setEnabled(false);
                bind();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // Only the first selection enables Bind; after that only the request callbacks enable it.
    private void enableBindOnFirstSelection() {
        if (!accountSelected) {
            accountSelected = true;
            tvBind.setEnabled(true);
        }
    }

    /**
     * Sets type to 1 for phone or 2 for WeChat, then gives the chosen row the selected background,
     * color and check mark, and resets the other row.
     */
    private void selectAccount(boolean isPhoneNum) {
        //手机号
        if (isPhoneNum) {
            // type is static, so its value is shared by all instances of this dialog; this method
            // sets it before Bind can be tapped.
            type = 1;
            tvAccountPhoneNum.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_account_select_bg));
            tvAccountWechat.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_account_unselect_bg));
            tvAccountPhoneNum.setTextColor(context.getResources().getColor(R.color.color_FF713F));
            tvAccountWechat.setTextColor(context.getResources().getColor(R.color.kk_999999));
            imgPhoneNumCheck.setVisibility(View.VISIBLE);
            imgWechatCheck.setVisibility(View.GONE);
        } else {
            //微信
            type = 2;
            tvAccountWechat.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_account_select_bg));
            tvAccountPhoneNum.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_account_unselect_bg));
            tvAccountWechat.setTextColor(context.getResources().getColor(R.color.color_FF713F));
            tvAccountPhoneNum.setTextColor(context.getResources().getColor(R.color.kk_999999));

            imgWechatCheck.setVisibility(View.VISIBLE);
            imgPhoneNumCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the request from type and from whether the cached user has a phone number. An empty
     * cached number means phoneNum and verifyCode are sent; otherwise openId and accessToken are
     * sent. Any other value of type sends nothing.
     */
    private void bind() {
        switch (type) {
            case 1:// 微信登陆绑定手机号
                if (TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum())) {
                    weChatLoginSelectPhone();
                } else {// 手机号登陆绑定微信
                    phoneLoginSelectPhone();
                }
                break;
            case 2:// 微信登陆绑定微信
                if (TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum())) {
                    weChatLoginSelectWechat();
                } else { //手机号登陆绑定微信
                    phoneLoginSelectWechat();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts phoneBindWeChat with phoneNum and verifyCode. Of the four requests, only this one maps
     * the code "00000011" to the wrong-code toast.
     */
    private void weChatLoginSelectPhone() {

        RestfulEntity phoneBindWeChat = HttpRequestFormer.phoneBindWeChat(phoneNum, verifyCode);
        OkHttpUtils.getInstance().restfulPostRequest(phoneBindWeChat, new ModelCallBack<BindPhoneRestfulBean>() {
            @Override
            public void onSuccess(BindPhoneRestfulBean response) {
                // Bind is enabled again before the code is checked, so the user can retry after
                // any outcome.
                tvBind.setEnabled(true);
                if (TextUtils.equals("00000000", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                    // If the bound account's user id matches the cached user, the cache is
                    // refreshed. Otherwise the dialog is dismissed and the caller is told through
                    // onSelectSuccess.
                    if (CommCache.getUserInfo().getUserId() == response.getData().getUserId()) {
                        requestUserInfo();
                    } else {
                        goLogin();
                    }

                } else if (TextUtils.equals("00000011", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.wrong_code), Toast.LENGTH_SHORT);
                } else {
                    // The two already-bound codes each get their own toast; any other code shows
                    // the generic failure toast.
                    if (TextUtils.equals("2011011402", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals("2011011403", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.account_already_bind), Toast.LENGTH_SHORT);
                    } else {
                        Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
                    }

                }

            }

            @Override
            public void onFailure() {
                // A transport failure or error gets the same generic failure toast as an unknown
                // response code.
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Sent for type 2 when the cached user has no phone number. Posts weChatBindPhone with
     * phoneNum and verifyCode, and handles responses the same way as weChatLoginSelectPhone,
     * except that it has no wrong-code branch.
     */
    private void weChatLoginSelectWechat() {


        RestfulEntity bindPhone = HttpRequestFormer.weChatBindPhone(phoneNum, verifyCode);
        OkHttpUtils.getInstance().restfulPostRequest(bindPhone, new ModelCallBack<WechatBindBean>() {
            @Override
            public void onSuccess(WechatBindBean response) {
                tvBind.setEnabled(true);
                if (TextUtils.equals("00000000", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                    // Same user-id branch as the other bind requests: refresh when the id matches,
                    // otherwise goLogin.
                    if (CommCache.getUserInfo().getUserId() == response.getData().getUserId()) {
                        requestUserInfo();
                    } else {
                        goLogin();
                    }

                } else {
                    if (TextUtils.equals("2011011402", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals("2011011403", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.account_already_bind), Toast.LENGTH_SHORT);
                    } else {
                        Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
                    }

                }

            }

            @Override
            public void onFailure() {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Sent for type 2 when the cached user has a phone number. Posts phoneLoginWeChatBindPhone
     * with openId and accessToken; the response handling matches weChatLoginSelectWechat.
     */
    private void phoneLoginSelectWechat() {

        RestfulEntity phoneLoginWeChatBindPhone = HttpRequestFormer.phoneLoginWeChatBindPhone(openId, accessToken);
        OkHttpUtils.getInstance().restfulPostRequest(phoneLoginWeChatBindPhone, new ModelCallBack<WechatBindBean>() {
            @Override
            public void onSuccess(WechatBindBean response) {
                tvBind.setEnabled(true);
                if (TextUtils.equals("00000000", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                    if (CommCache.getUserInfo().getUserId() == response.getData().getUserId()) {
                        requestUserInfo();
                    } else {
                        goLogin();
                    }

                } else {
                    if (TextUtils.equals("2011011402", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals("2011011403", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.account_already_bind), Toast.LENGTH_SHORT);
                    } else {
                        Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
                    }

                }

            }

            @Override
            public void onFailure() {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Sent for type 1 when the cached user has a phone number. Posts phoneLoginPhoneBindWeChat
     * with openId and accessToken; the response handling matches the other WechatBindBean
     * requests.
     */
    private void phoneLoginSelectPhone() {


        RestfulEntity phoneLoginPhoneBindWeChat = HttpRequestFormer.phoneLoginPhoneBindWeChat(openId, accessToken);
        OkHttpUtils.getInstance().restfulPostRequest(phoneLoginPhoneBindWeChat, new ModelCallBack<WechatBindBean>() {
            @Override
            public void onSuccess(WechatBindBean response) {
                tvBind.setEnabled(true);
                if (TextUtils.equals("00000000", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                    if (CommCache.getUserInfo().getUserId() == response.getData().getUserId()) {
                        requestUserInfo();
                    } else {
                        goLogin();
                    }

                } else {
                    if (TextUtils.equals("2011011402", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals("2011011403", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.account_already_bind), Toast.LENGTH_SHORT);
                    } else {
                        Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
                    }

                }
            }

            @Override
            public void onFailure() {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                tvBind.setEnabled(true);
                Util.showToast(context, ResourceUtil.getString(R.string.bind_failure), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches the current user after a bind for the same user id. Only a "00000000" tag code with
     * a non-null user info saves to the cache; every other result, including network failure,
     * falls back to goLogin.
     */
    private void requestUserInfo() {
        String sudentUserInfo = HttpRequestFormer.getUserInfo(context);
        OkHttpUtils.getInstance().postRequest(sudentUserInfo, new ModelCallBack<UserInfoGsonBean>() {
            @Override
            public void onSuccess(UserInfoGsonBean response) {
                if (TextUtils.equals("00000000", response.getTagCode())) {
                    if (response.getUserInfo() != null) {
                        CommCache.getInstance().saveUserInfo(context, response.getUserInfo());
                        // The caller is told to refresh after the new user info is saved to
                        // CommCache, so it reads the updated data.
                        selectCallBack.needRefreshState();
                        // The isShowing check skips dismiss when the dialog has already closed
                        // before the response arrives.
                        if (SelectAccountDialog.this.isShowing()) {
                            SelectAccountDialog.this.dismiss();
                        }
                    } else {
                        // A success code with no user info is treated like a failure.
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
     * Closes the dialog if it is still showing, then calls onSelectSuccess. It runs both when the
     * bound account belongs to a different user and when refreshing the user info fails.
     */
    private void goLogin() {
        if (SelectAccountDialog.this.isShowing()) {
            SelectAccountDialog.this.dismiss();
        }
        selectCallBack.onSelectSuccess();
    }

}
