/*
 * Shows a phone-binding form in which the user enters a phone number, requests an SMS code and
 * then submits the phone number with a six-digit code. A successful code request starts a
 * 60-second countdown that runs on Handler ticks, and the countdown value also blocks repeated
 * code requests. A successful bind response carries an endResult that selectAccountByEndResult
 * uses to pick a path. Results 1 and 3 re-fetch and cache the user info, while results 2, 4 and 5
 * pass the phone number and code to the listener's weChatLoginNext. The bind flow dereferences the
 * listener, so setBindCallBackListener must be called before the user submits.
 */
package com.kk.alvilio.activity.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.BaseRestfulBean;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.DeviceUtils;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.ForkEditText;
import com.alvilio.baselibs.model.bean.BindBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;

import okhttp3.Call;

/**
 * <br/>
 * 绑定手机号弹窗
 */
public class HwBindPhoneDialog extends Dialog implements View.OnClickListener {

    private View rootView;
    private ForkEditText edittextPhone;
    private EditText edittextVicode;
    private TextView textGetVicode;
    private TextView tvCommit;
    private Context context;
    /**
     * Seconds left in the resend countdown, where 0 means idle. requestViCode returns early while
     * this is positive, and the handler decrements it once per tick.
     */
    private int refreshTime = 0;
    private ImageView imgClose;

    private BindCallBackListener bindCallBackListener;//根据微信登录后结果走不同的流程


    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SHARE = 2;

    /**
     * Passed as the type argument to HttpRequestFormer.sendViCode when requesting the SMS code.
     */
    private static final int TYPE_SMS = 4;

    /**
     * These are compared against the endResult of a successful bind response in
     * selectAccountByEndResult; any other value takes no action.
     */
    public static final int END_RESULT_1 = 1;
    public static final int END_RESULT_2 = 2;
    public static final int END_RESULT_3 = 3;
    public static final int END_RESULT_4 = 4;
    public static final int END_RESULT_5 = 5;


    public HwBindPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HwBindPhoneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Clearing these two flags lets the edit texts take focus and lets the soft keyboard appear
     * over the dialog window.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, and setContentView runs
        // later through init, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog; only the close icon and the bind
        // outcomes dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();

    }

    private void init() {
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_hw_bind_phone, null);
        setContentView(rootView);
        getWindow().setGravity(Gravity.CENTER);
        edittextPhone = rootView.findViewById(R.id.edittext_phone);
        edittextVicode = rootView.findViewById(R.id.edittext_vicode);
        textGetVicode = rootView.findViewById(R.id.text_get_vicode);
        tvCommit = rootView.findViewById(R.id.tv_commit);
        imgClose = rootView.findViewById(R.id.img_close);
        // Both fields share the same watcher type, but each change re-checks only the phone field
        // to decide whether the get-code button is enabled.
        edittextPhone.addTextChangedListener(new MyTextWathcher());
        edittextVicode.addTextChangedListener(new MyTextWathcher());
        imgClose.setOnClickListener(this);
        textGetVicode.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.text_get_vicode:
                requestViCode();
                break;
            case R.id.tv_commit:
                requestBindPhone();

                break;
        }
    }

    /**
     * Runs when the countdown reaches zero and swaps the seconds label for the resend text.
     */
    private void setRetryEnable() {
        textGetVicode.setEnabled(true);
        textGetVicode.setText(R.string.resend);
    }

    /**
     * Starts a 60-second countdown. Removing any pending tick first keeps a single chain of
     * delayed messages running, so a second success cannot make the count drop two seconds per
     * second. The button then shows "60S" and the first tick is due in one second.
     */
    private void setRetryDisEnable() {
        refreshTime = 60;
        handler.removeMessages(0);
        textGetVicode.setEnabled(false);
        textGetVicode.setText(refreshTime + "S");
        handler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * This Handler binds to the looper of the thread that builds the dialog. Each tick decrements
     * refreshTime and schedules the next tick until it hits 0, so starting from 60 the button is
     * re-enabled after about 60 ticks, roughly 60 seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshTime--;
            if (refreshTime == 0) {
                setRetryEnable();
            } else {
                textGetVicode.setText(refreshTime + "S");
                handler.sendEmptyMessageDelayed(0, 1000);
            }

        }
    };

    private void requestViCode() {
        // Blocks a new request while a countdown is running, even if the text watcher has
        // re-enabled the button.
        if (refreshTime > 0) return;
        final String phoneNum = edittextPhone.getText().toString();
        if (!DeviceUtils.isMobileNO(phoneNum)) {
            Util.showToast(context, ResourceUtil.getString(R.string.enter_right_phone_num), Toast.LENGTH_SHORT);
            return;
        }
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.sendViCode(phoneNum, TYPE_SMS), new ModelCallBack<BaseRestfulBean>() {
            @Override
            public void onSuccess(BaseRestfulBean response) {
                //00000000 成功
                //01220014 调用太频繁
                //10010103 手机号已经绑定了其他的账号
                //2011011202 该账号已注册
                // 2011011201 该账号已注册
                if (TextUtils.equals("00000000", response.getCode())) {
                    // Only the success code starts the countdown; on every other outcome
                    // refreshTime stays 0, so the user can retry right away.
                    setRetryDisEnable();
                } else if (TextUtils.equals("01220014", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                } else if (TextUtils.equals("10010103", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.phone_already_binded), Toast.LENGTH_SHORT);
                } else if (TextUtils.equals("2011011202", response.getCode()) || TextUtils.equals("2011011201", response.getCode())) {
                    Util.showToast(context, ResourceUtil.getString(R.string.account_already_has), Toast.LENGTH_SHORT);
                } else {

                    Util.showToast(context, ResourceUtil.getString(R.string.get_vicode_failure), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(context, ResourceUtil.getString(R.string.get_vicode_failure), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(context, ResourceUtil.getString(R.string.get_vicode_failure), Toast.LENGTH_SHORT);
            }
        });
    }

    private void requestBindPhone() {
        final String phoneNum = edittextPhone.getText().toString();
        final String verifyCode = edittextVicode.getText().toString();
        // Both checks must pass before any request is sent. For example, a valid number with a
        // five-digit code only shows the enter_right_phone_info toast.
        if (DeviceUtils.isMobileNO(phoneNum) && verifyCode.length() == 6) {
            OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.bindAccountByPhone(phoneNum, verifyCode), new ModelCallBack<BindBean>() {
                @Override
                public void onSuccess(BindBean response) {
                    if (TextUtils.equals("00000000", response.getCode())) {
                        // The phone number and code are carried forward because some endResult
                        // paths hand them to the listener.
                        selectAccountByEndResult(response.getData().getEndResult(), phoneNum, verifyCode);
                    } else if (TextUtils.equals("2011011402", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.wechat_already_bind), Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals("00000011", response.getCode())) {
                        Util.showToast(context, ResourceUtil.getString(R.string.wrong_code), Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals("2011011403", response.getCode())) {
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
        } else {
            Util.showToast(context, ResourceUtil.getString(R.string.enter_right_phone_info), Toast.LENGTH_SHORT);
        }

    }


    /**
     * Each handled branch ends by dismissing the dialog. For an endResult outside 1 to 5 the
     * dialog stays open with no feedback.
     */
    private void selectAccountByEndResult(int endResult, final String phoneNum, final String verifyCode) {
        switch (endResult) {
            case END_RESULT_1://通知用户绑定成功
            case END_RESULT_3:
                // Requests fresh user info so the cached copy matches the account after binding.
                String request = HttpRequestFormer.getUserInfo(context);
                OkHttpUtils.getInstance().postRequest(request, new ModelCallBack<UserInfoGsonBean>() {
                    @Override
                    public void onSuccess(UserInfoGsonBean response) {
                        if (TextUtils.equals("00000000", response.getTagCode())) { //已经登录
                            // If the success code comes with null user info, no toast is shown and
                            // the dialog stays open.
                            if (response.getUserInfo() != null) {
                                CommCache.getInstance().saveUserInfo(context, response.getUserInfo());
                                Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                                if (isShowing()) {
                                    dismiss();
                                }
                            }
                        } else {
                            // Any non-success tag code, as well as a failed or errored request
                            // below, routes the user to login through the listener.
                            bindCallBackListener.goLogin();
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        bindCallBackListener.goLogin();
                        if (isShowing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        bindCallBackListener.goLogin();
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });

                break;
            case END_RESULT_2:
            case END_RESULT_5:
                 // Results 2 and 5 pass false as the third argument, while result 4 below passes
                 // true; all three pass the same code and phone number.
                 bindCallBackListener.weChatLoginNext(verifyCode, phoneNum, false);
                if (isShowing()) {
                    dismiss();
                }
                break;
            case END_RESULT_4://走微信登录下一步流程
                bindCallBackListener.weChatLoginNext(verifyCode, phoneNum, true);
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }


    /**
     * 绑定相关标识所带回调
     * @param bindCallBackListener
     */
    public void setBindCallBackListener(BindCallBackListener bindCallBackListener) {
        this.bindCallBackListener = bindCallBackListener;
    }

    /**
     * Recolors and toggles the get-code button each time either field's text changes. The 9b4900
     * color marks a valid number and b5b5b5 marks an invalid one.
     */
    private class MyTextWathcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (DeviceUtils.isMobileNO(edittextPhone.getText().toString())) {
                textGetVicode.setEnabled(true);
                textGetVicode.setTextColor(context.getResources().getColor(R.color.color_9b4900));

            } else {
                textGetVicode.setEnabled(false);
                textGetVicode.setTextColor(context.getResources().getColor(R.color.color_b5b5b5));

            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

    /**
     * Every close path in this class goes through here. The soft keyboard is hidden using the
     * token of whichever field has focus, and only then is the dialog dismissed.
     */
    @Override
    public void dismiss() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (edittextVicode.hasFocus()) {
            inputMethodManager.hideSoftInputFromWindow(edittextVicode.getWindowToken(), 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(edittextPhone.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
