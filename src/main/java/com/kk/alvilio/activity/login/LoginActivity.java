/*
 * Signs a user in with a phone number or an email plus a password, then saves the returned login
 * result and opens MainActivity. goLogin picks the login type by whether the first field passes
 * DeviceIdHelper.isPhoneNumber, builds a matching JSON body and a signed string, and posts both to
 * the LOGIN API. The callback maps the server's tag code to navigation or a toast, and it refuses
 * teacher accounts even when the server accepts them. The screen also opens registration and
 * password recovery, toggles password visibility, and turns the back key into leaving the app.
 */
package com.kk.alvilio.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.helper.DeviceIdHelper;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.ForkEditText;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity
{
    @Bind(R.id.edittext_login_phone)
    ForkEditText phoneEditText; //账号或手机号

    @Bind(R.id.edittext_login_password)
    ForkEditText passwordEditText; //密码

    @Bind(R.id.image_login_biyan)
    ImageView closeImageView; //闭眼  睁开

    @Bind(R.id.layout_login_login)
    RelativeLayout loginLayout; //登录按钮

    @Bind(R.id.text_login_forget_pwd)
    TextView forgetPwdTextView; //忘记密码

    @Bind(R.id.text_login_register)
    TextView registerTextView; //注册按钮

    @Bind(R.id.text_toolbar_center)
    TextView centerView; //标题

    private boolean pwdVisible = false;//密码输入框是否可见

    public LoginActivity()
    {
        super(R.layout.activity_login);
    }

    @Override
    protected void initView()
    {
        StatusBarUtils.setStatusBar(this);
        centerView.setText(getResources().getString(R.string.account_login));
    }

    @Override
    protected void initData()
    {
        // The keyboard request is delayed by 100 ms on the Timer's own thread, and the task
        // cancels its timer after its single run, which ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                InputMethodManager inputManager = (InputMethodManager) phoneEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEditText, 0);
                timer.cancel();
            }

        }, 100);

    }

    @Override
    protected void initListener()
    {

    }

    /**
     * 注册页面
     */
    @OnClick(R.id.text_login_register)
    void enterRegisterActivity()
    {
        // This screen is not finished, so back from registration returns here.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 忘记密码页面
     */
    @OnClick(R.id.text_login_forget_pwd)
    void enterForgetPwdActivity()
    {
        // Login stays underneath; on success FindbackPasswordActivity starts a fresh LoginActivity
        // rather than returning to this one.
        Intent intent = new Intent(this, FindbackAccountActivity.class);
        startActivity(intent);
    }

    /**
     * 密码是否显示
     */
    @OnClick(R.id.image_login_biyan)
    void transfromPwdImage()
    {
        if (!pwdVisible)
        {
            closeImageView.setImageResource(R.mipmap.zhengyan);
            // setInputType replaces the whole type, so TYPE_CLASS_TEXT is set again with each
            // variation.
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdVisible = true;
        }
        else
        {
            closeImageView.setImageResource(R.mipmap.biyan);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdVisible = false;
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.layout_login_login)
    void goLogin()
    {

        // Anything isPhoneNumber rejects is sent as an email login; neither field is checked for
        // emptiness before sending.
        if (DeviceIdHelper.isPhoneNumber(phoneEditText.getText().toString()))
        {
            //用手机号登录
            String sec = "c:" + DeviceInfo.instance.getOsVersion() + "FuncTag:" + HTTP_REQUEST.LOGIN.getApiName() + "loginType:3" + "p:2" + "phoneNum:" + phoneEditText.getText().toString() + "pwd:" + encodePassword(passwordEditText.getText().toString()) + "v:";
            sec = EncodeString.EncodeMD5(sec, "" + DeviceInfo.instance.getAppVersion());
            JSONObject jsonObject = new JSONObject();

            try
            {
                // put only throws for a null key or a non-finite number, neither of which occurs
                // here.
                jsonObject.put("loginType", 3);
                jsonObject.put("phoneNum", phoneEditText.getText().toString());
                jsonObject.put("pwd", encodePassword(passwordEditText.getText().toString()));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }

            OkHttpUtils.getInstance();
            OkHttpUtils.postAsync(HTTP_REQUEST.LOGIN.getApiName(), jsonObject, sec, new ModelCallBack()
            {
                @Override
                public void onSuccess(Object model)
                {
                    // The cast assumes the LOGIN reply was parsed into a RegisterGsonBean.
                    handleResult((RegisterGsonBean) model);
                }

                public void handleResult(RegisterGsonBean stringGsonBean)
                {
                    if (stringGsonBean.getTagCode().equals("00000000"))
                    {
                        // An accepted tag code with no login result does nothing, leaving the user
                        // here with no message.
                        if (stringGsonBean.getLoginResult() != null)
                        {
                            // Only accountType 2 is turned away; every other value proceeds.
                            if (stringGsonBean.getLoginResult().getAccountType() == 2)
                            {//老师账号受限制
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.not_support_teacher), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                LoginResultVO loginResultVO = stringGsonBean.getLoginResult();

                                if (loginResultVO != null)
                                    UserSession.saveLoginResult(LoginActivity.this, loginResultVO);
                                // finish after starting MainActivity keeps back from returning to
                                // login.
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                LoginActivity.this.startActivity(intent);
                                LoginActivity.this.finish();
                            }
                        }
                    }
                    else if (stringGsonBean.getTagCode().endsWith("20010305"))
                    {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.pwd_account_wrong), Toast.LENGTH_SHORT).show();
                    }
                    else if (stringGsonBean.getTagCode().equals("20010306"))
                    {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.account_die), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure()
                {
                    // onFailure and onError show the same net_not_work toast.
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Call call, Exception e)
                {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }
            });
        }
        else
        {
            /*用邮箱登录*/
            String sec = "c:" + DeviceInfo.instance.getOsVersion() + "email:" + phoneEditText.getText().toString() + "FuncTag:" + HTTP_REQUEST.LOGIN.getApiName() + "loginType:2" + "p:2" + "pwd:" + encodePassword(passwordEditText.getText().toString()) + "v:";
            sec = EncodeString.EncodeMD5(sec, "" + DeviceInfo.instance.getAppVersion());
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("loginType", 2);
                jsonObject.put("email", phoneEditText.getText().toString());
                jsonObject.put("pwd", encodePassword(passwordEditText.getText().toString()));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            OkHttpUtils.getInstance();
            OkHttpUtils.postAsync(HTTP_REQUEST.LOGIN.getApiName(), jsonObject, sec, new ModelCallBack()
            {
                @Override
                public void onSuccess(Object model)
                {
                    handleResult((RegisterGsonBean) model);
                }

                public void handleResult(RegisterGsonBean stringGsonBean)
                {
                    if (stringGsonBean.getTagCode().equals("00000000"))
                    {
                        LoginResultVO loginResultVO = stringGsonBean.getLoginResult();

                        // Here the null check wraps the whole success path, with the same teacher
                        // refusal and save-then-open order as the phone branch.
                        if (loginResultVO != null)
                        {

                            if (loginResultVO.getAccountType() == 2)
                            {//老师不让登录
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.not_support_teacher), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                UserSession.saveLoginResult(LoginActivity.this, loginResultVO);
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                LoginActivity.this.startActivity(intent);
                                LoginActivity.this.finish();
                            }

                        }
                    }
                    else if (stringGsonBean.getTagCode().endsWith("20010305"))
                    {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.pwd_account_wrong), Toast.LENGTH_SHORT).show();
                    }
                    else if (stringGsonBean.getTagCode().equals("20010306"))
                    {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.account_die), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure()
                {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Call call, Exception e)
                {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 密码算法
     */
    public static String encodePassword(String strParam)
    {
        // Matches FindbackPasswordActivity.encodePassword character for character; changing only
        // one would make the two screens send different encodings of the same password.
        strParam = ":" + strParam;

        StringBuffer strRet = new StringBuffer();

        int index = 0;
        // For "ab", ":ab" gives 58+117=175, 97+112=209 and 98+117=215, so 175209215 is encoded;
        // each character adds at least three digits.
        for (int i : strParam.toCharArray())
        {
            if (index % 2 == 0)
            {
                strRet.append(i + 0x75);
            }
            else
            {
                strRet.append(i + 0x70);
            }
            index++;
        }
        // getBytes uses the default charset, but the buffer holds only ASCII digits, so the bytes
        // match in any common charset; Base64.DEFAULT ends the output with a newline.
        return new String(Base64.encode(strRet.toString().getBytes(), Base64.DEFAULT));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back from login calls MyApplication.exitApp and then starts the home screen, instead of
        // returning to whatever opened this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            MyApplication.getInstance().exitApp();
            startActivity(home);
        }
        // super.onKeyDown is never called and every key gets false, so this activity consumes no
        // key itself here.
        return false;
    }
}
