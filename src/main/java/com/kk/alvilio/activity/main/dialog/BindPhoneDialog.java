/*
 * Dialog that binds a phone number to the current account with an SMS verification code. A text
 * watcher enables the get-code button only while the phone number is valid, and the commit button
 * only when the code also has six characters. Requesting a code starts a 60-second countdown
 * driven by a Handler that posts one message per second. Commit posts the phone and code; on
 * success the server's endResult decides whether user info is refetched and cached or control
 * passes to the BindCallBackListener. Every closing path goes through the overridden dismiss,
 * which hides the soft keyboard first.
 */
package com.kk.alvilio.activity.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.RestfulEntity;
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
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import okhttp3.Call;

@NBSInstrumented
public class BindPhoneDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Selects the title: TYPE_NORMAL shows check_safe, and any other value, TYPE_SHARE included,
     * shows check_safe2.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SHARE = 2;

    /**
     * Values of the server's endResult after a successful bind, dispatched in
     * selectAccountByEndResult: 1 and 3 refetch user info, 2 and 5 call weChatLoginNext with
     * false, and 4 calls it with true.
     */
    public static final int END_RESULT_1 = 1;
    public static final int END_RESULT_2 = 2;
    public static final int END_RESULT_3 = 3;
    public static final int END_RESULT_4 = 4;
    public static final int END_RESULT_5 = 5;

    private static final int TYPE_SMS = 4;//发送短信
    private Context context;
    private View rootView;
    private TextView tvCommit;
    private TextView tvCancle;
    private EditText edittextVicode;
    private ForkEditText edittextPhone;
    private TextView textGetVicode;
    private TextView tvTitle;
    private int type;//弹框类型
    /**
     * Zero means no countdown is running; requestViCode refuses to send while this is above zero.
     */
    private int refreshTime = 0;//重新获取倒计时（秒）
    /**
     * Countdown ticker bound to the Looper of the thread that builds the dialog, handling only
     * message what 0, one per second. Trace: setRetryDisEnable sets 60 and posts; each tick
     * decrements, shows for example "59S" and reposts, until the 60th tick reaches 0 and restores
     * the resend text instead of reposting.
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
    /**
     * Called without a null check when a bind completes, so the host must call
     * setBindCallBackListener before the user can commit.
     */
    private BindCallBackListener bindCallBackListener;

    /**
     * The only constructor that stores context and type, both of which initView needs to inflate
     * the layout and choose the title.
     */
    public BindPhoneDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
    }

    protected BindPhoneDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing these flags lets the edit texts take focus and raise the soft keyboard;
        // adjust-resize shrinks the window so the keyboard does not cover the fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog; the cancel button or a bind outcome
        // is the way out.
        setCancelable(false);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_bind_phone, null);
        setContentView(rootView);
        getWindow().setGravity(Gravity.CENTER);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        edittextPhone = (ForkEditText) rootView.findViewById(R.id.edittext_phone);
        edittextVicode = (EditText) rootView.findViewById(R.id.edittext_vicode);
        textGetVicode = (TextView) rootView.findViewById(R.id.text_get_vicode);
        tvCancle = (TextView) rootView.findViewById(R.id.tv_cancle);
        tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        // Each field gets its own watcher instance, but every instance re-evaluates both buttons
        // from both fields, so an edit in either field updates both.
        edittextPhone.addTextChangedListener(new MyTextWathcher());
        edittextVicode.addTextChangedListener(new MyTextWathcher());
        textGetVicode.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        if (type == TYPE_NORMAL) {
            tvTitle.setText(context.getString(R.string.check_safe));
        } else {
            tvTitle.setText(context.getString(R.string.check_safe2));
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the switch, so every click, matched or
        // not, reaches the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.text_get_vicode://验证码获取
                requestViCode();
                break;
            case R.id.tv_cancle:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_commit://提交认证
                requestBindPhone();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置重新获取可用
     */
    private void setRetryEnable() {
        // Reached only when the countdown hits zero; it enables the button whatever the phone
        // field currently holds.
        textGetVicode.setEnabled(true);
        textGetVicode.setText(R.string.resend);
    }

    /**
     * 设置重新获取不可用
     */
    private void setRetryDisEnable() {
        // Setting refreshTime first makes requestViCode ignore further clicks until the countdown
        // ends.
        refreshTime = 60;
        textGetVicode.setEnabled(false);
        textGetVicode.setText(refreshTime + "S");
        // Dropping any pending tick before posting a new one keeps a single countdown chain
        // running and restarts the 60 seconds from the beginning.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 请求获取验证码
     */
    private void requestViCode() {
        // The watcher re-enables this button whenever the phone is valid, even mid-countdown, so
        // this check, not the enabled state, stops a second request.
        if (refreshTime > 0) {
            return;
        }
        final String phone = edittextPhone.getText().toString();
        // The number is validated locally before any network call; an invalid number only shows a
        // toast.
        if (!DeviceUtils.isMobileNO(phone)) {
            Util.showToast(context, ResourceUtil.getString(R.string.enter_right_phone_num), Toast.LENGTH_SHORT);
            return;
        }
        // Sends the raw phone string together with TYPE_SMS as the send type.
        RestfulEntity url = HttpRequestFormer.sendViCode(phone, TYPE_SMS);
        OkHttpUtils.getInstance().restfulRequest(url,
                new ModelCallBack<BaseRestfulBean>() {
                    @Override
                    public void onSuccess(BaseRestfulBean response) {
                        // The countdown starts only on this code; every other code, a failure or
                        // an error leaves the button usable and shows a toast chosen by the code.
                        if (TextUtils.equals("00000000", response.getCode())) {//成功
                            setRetryDisEnable();
                        } else if (TextUtils.equals("01220014", response.getCode())) {//失败
                            Util.showToast(context, ResourceUtil.getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                        } else if (TextUtils.equals("10010103", response.getCode())) {
                            Util.showToast(context, ResourceUtil.getString(R.string.phone_already_binded), Toast.LENGTH_SHORT);
                        } else if (TextUtils.equals("2011011202", response.getCode())
                                || TextUtils.equals("2011011201", response.getCode())) {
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
                }
        );
    }

    /**
     * 请求绑定
     */
    private void requestBindPhone() {
        // Both fields are read as they are with no validation here; the watcher is what keeps
        // commit disabled until the phone is valid and the code has six characters.
        final String phoneNum = edittextPhone.getText().toString();
        final String verifyCode = edittextVicode.getText().toString();
        RestfulEntity url = HttpRequestFormer.bindAccountByPhone(phoneNum, verifyCode);
        OkHttpUtils.getInstance().restfulPostRequest(url,
                new ModelCallBack<BindBean>() {
                    @Override
                    public void onSuccess(BindBean response) {
                        if (TextUtils.equals("00000000", response.getCode())) {//成功
                            // Only the success code reaches the endResult dispatch; the other
                            // listed codes, failures and errors show a toast and keep the dialog
                            // open for another try.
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
                }
        );
    }

    /**
     * 根据后台的标识处理逻辑
     * 1.请求用户信息，失败时跳转登录
     * 2.交由回调继续微信登录流程
     */
    private void selectAccountByEndResult(int endResult, final String phone, final String verifyCode) {
        // An endResult not listed here falls through the switch with no action and leaves the
        // dialog open.
        switch (endResult) {
            case END_RESULT_1:
            case END_RESULT_3:
                String url = HttpRequestFormer.getUserInfo(context);
                OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<UserInfoGsonBean>() {
                    @Override
                    public void onSuccess(UserInfoGsonBean response) {
                        // A success code with a null user info does nothing, so the dialog stays
                        // open; any other code, failure or error sends the host to login before
                        // dismissing.
                        if (TextUtils.equals("00000000", response.getTagCode())) {//成功
                            if (response.getUserInfo() != null) {
                                // The fetched profile is cached before the success toast and the
                                // dismiss.
                                CommCache.getInstance().saveUserInfo(context, response.getUserInfo());
                                Util.showToast(context, ResourceUtil.getString(R.string.bind_success), Toast.LENGTH_SHORT);
                                if (isShowing()) {
                                    dismiss();
                                }
                            }
                        } else {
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
                // Arguments follow the interface's order, code before phone; the flag is false
                // here and true only for END_RESULT_4.
                bindCallBackListener.weChatLoginNext(verifyCode, phone, false);
                if (isShowing()) {
                    dismiss();
                }
                break;
            case END_RESULT_4:
                bindCallBackListener.weChatLoginNext(verifyCode, phone, true);
                if (isShowing()) {
                    dismiss();
                }
                break;
        }

    }

    /**
     * Recomputes both button states on each change. Example: a valid phone with code "12345"
     * enables get-code but not commit; typing a sixth character enables commit; an invalid phone
     * disables and greys out both, whatever the code.
     */
    private class MyTextWathcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (DeviceUtils.isMobileNO(edittextPhone.getText().toString())) {
                textGetVicode.setEnabled(true);
                textGetVicode.setTextColor(context.getResources().getColor(R.color.base));
                if (edittextVicode.getText().toString().length() == 6) {
                    tvCommit.setEnabled(true);
                    tvCommit.setTextColor(context.getResources().getColor(R.color.base));
                } else {
                    tvCommit.setEnabled(false);
                    tvCommit.setTextColor(context.getResources().getColor(R.color.color_B0B0B0));
                }
            } else {
                textGetVicode.setEnabled(false);
                textGetVicode.setTextColor(context.getResources().getColor(R.color.color_B0B0B0));
                tvCommit.setEnabled(false);
                tvCommit.setTextColor(context.getResources().getColor(R.color.color_B0B0B0));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Replaces any earlier listener, so only the last host set is notified.
     */
    public void setBindCallBackListener(BindCallBackListener bindCallBackListener) {
        this.bindCallBackListener = bindCallBackListener;
    }

    @Override
    public void dismiss() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused code field's window token, falling back to
        // the phone field, before the window goes away.
        if (edittextVicode.hasFocus()) {
            imm.hideSoftInputFromWindow(edittextVicode.getWindowToken(), 0);
        } else {
            imm.hideSoftInputFromWindow(edittextPhone.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
