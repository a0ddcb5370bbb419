/*
 * Logs a user in from an account field and a password field, then stores the returned user in
 * CommCache and opens MainActivity. initView shows only the account-and-password panel, and
 * transfromPwdImage toggles the password between masked and plain text. goLogin builds either a
 * phone or an e-mail login request and posts it through OkHttpUtils. Its callback uses the
 * answer's tag code to decide whether to save the user, show a message or do nothing.
 */
package com.kk.alvilio.activity.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.helper.DeviceIdHelper;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.view.ForkEditText;
import com.kk.utils.StatusBarUtils;
import com.alvilio.baselibs.model.bean.RegisterGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;

import okhttp3.Call;

/**
 * 登录 (newer version): log in with a phone number or an e-mail address and the password. The
 * user is kept in CommCache, the session the newer screens read, and the main screen opens.
 */
public class LoginNewActivity extends BaseActivity {

    ForkEditText phoneEditText; //账号或手机号
    ForkEditText passwordEditText; //密码
    ImageView closeImageView; //闭眼  睁开
    RelativeLayout loginLayout; //登录按钮
    TextView forgetPwdTextView; //忘记密码
    TextView identifyingTextView; //注册
    TextView loginTextView;
    LinearLayout layoutLoginAccount; //账号密码登录
    LinearLayout layoutLoginSms; //验证码登录

    /**
     * Starts false to match a masked password; transfromPwdImage flips it on each call together
     * with the eye icon and the input type.
     */
    private boolean pwdVisible = false;//密码输入框是否可见

    public LoginNewActivity() {
        super(R.layout.activity_login_new);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBar(this);
        // This screen logs in by account and password only.
        layoutLoginAccount.setVisibility(View.VISIBLE);
        layoutLoginSms.setVisibility(View.GONE);
    }

    /**
     * 注册页面
     */
    void enterRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 忘记密码页面
     */
    void enterForgetPwdActivity() {
        Intent intent = new Intent(this, FindbackAccountActivity.class);
        startActivity(intent);
    }

    /**
     * 密码是否显示
     */
    void transfromPwdImage() {
        // Each call swaps both the eye image and the input type. From masked, the password becomes
        // visible text with the open-eye icon; from visible, it goes back to masked input with the
        // closed-eye icon.
        if (!pwdVisible) {
            closeImageView.setImageResource(R.mipmap.zhengyan);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdVisible = true;
        } else {
            closeImageView.setImageResource(R.mipmap.biyan);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdVisible = false;
        }
    }

    /**
     * 登录: a phone number logs in by phone, anything else as an e-mail address.
     */
    void goLogin() {
        String account = phoneEditText.getText().toString();
        // Only the encoded form of the password is sent; the account goes into the request exactly
        // as typed.
        String pwd = LoginActivity.encodePassword(passwordEditText.getText().toString());
        // An account that DeviceIdHelper.isPhoneNumber accepts goes to HttpRequestFormer.login;
        // any other text goes to loginEmail with the same encoded password.
        String request = DeviceIdHelper.isPhoneNumber(account)
                ? HttpRequestFormer.login(account, pwd) : HttpRequestFormer.loginEmail(account, pwd);
        OkHttpUtils.getInstance().postRequest(request, new ModelCallBack<RegisterGsonBean>() {
            @Override
            public void onSuccess(RegisterGsonBean bean) {
                // Only this tag code can save the user. The next two codes each show their own
                // message, and any other code ends the callback with no message at all.
                if ("00000000".equals(bean.getTagCode())) {
                    UserInfoBean userInfo = bean.getLoginResult();
                    // A matching code without a login result stops here silently, and the user
                    // stays on this screen.
                    if (userInfo == null) {
                        return;
                    }
                    // An account type of 2 gets the not_support_teacher message and is neither
                    // saved nor let through to the main screen.
                    if (userInfo.getAccountType() == 2) {//老师账号受限制
                        Toast.makeText(LoginNewActivity.this, getResources().getString(R.string.not_support_teacher), Toast.LENGTH_SHORT).show();
                    } else {
                        // The user is saved before MainActivity starts, so the main screen can
                        // read it from CommCache; finish then removes the login screen from the
                        // back stack.
                        CommCache.saveUserInfo(LoginNewActivity.this, userInfo);
                        startActivity(new Intent(LoginNewActivity.this, MainActivity.class));
                        finish();
                    }
                } else if ("20010305".equals(bean.getTagCode())) {
                    Toast.makeText(LoginNewActivity.this, getResources().getString(R.string.pwd_account_wrong), Toast.LENGTH_SHORT).show();
                } else if ("20010306".equals(bean.getTagCode())) {
                    Toast.makeText(LoginNewActivity.this, getResources().getString(R.string.account_die), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                // A failure and an error are handled alike, both showing the net_not_work message.
                Toast.makeText(LoginNewActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(LoginNewActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
