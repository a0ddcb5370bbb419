/*
 * Final step of password recovery: takes a new password twice, requires both to be non-empty and
 * equal, then posts it to the CHANGE_PWD API with the phone number and verification code from the
 * launching Intent. modifyPwd depends on initData having stored those two extras first. The tag
 * code in the reply either opens a new LoginActivity or picks an error toast. An eye icon toggles
 * whether the first field shows its text, and encodePassword produces the password form used in
 * both the body and the signed string.
 */
package com.kk.alvilio.activity.login;

import android.content.Intent;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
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
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.WaveView;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindbackPasswordActivity extends BaseActivity
{
    @Bind(R.id.text_toolbar_center)
    TextView centerView; //标题

    @Bind(R.id.text_toolbar_back)
    TextView backView;  //返回按钮

    @Bind(R.id.layout_findback_password_completion)
    RelativeLayout okLayout; //完成

    @Bind(R.id.edittext_findback_pwd_pwd_check)
    ForkEditText checkPwdEditText;  //再输入编辑框

    @Bind(R.id.image_findback_pwd_biyan)
    ImageView closeImageView;   //闭眼  睁眼image

    @Bind(R.id.edittext_findback_pwd_pwd)
    ForkEditText pwdEditText;  //输入密码

    // The fields below are set by FindbackPasswordActivity_ViewBinding only.
    WaveView waveView;
    TextView okTextView;
    RelativeLayout containerLayout;

    private String phoneNum; //手机号
    private String verifyCode; //验证码

    /**
     * Flipped only by transfromPwdImage, together with the icon and input type; checkPwdEditText
     * is never switched and keeps the input type set by the layout.
     */
    private boolean pwdVisible = false;//密码输入框是否可见

    public FindbackPasswordActivity()
    {
        super(R.layout.activity_findback_password);
    }

    @Override
    protected void initView()
    {
        StatusBarUtils.setStatusBar(this);
        centerView.setText(getResources().getString(R.string.findback_pwd));
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData()
    {
        // A missing extra leaves the field null, and modifyPwd sends it on as described there.
        phoneNum = getIntent().getStringExtra("phoneNum");
        verifyCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initListener()
    {

    }

    /**
     * 完成之后修改密码
     * */
    @OnClick(R.id.layout_findback_password_completion)
    void modifyPwd(){

        String pwd = pwdEditText.getText().toString();
        String checkPwd = checkPwdEditText.getText().toString();
        // No trimming is done, so a password made of spaces passes; blank input is reported before
        // the equality check.
        if (pwd.isEmpty() || checkPwd.isEmpty())
        {
            Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.content_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(checkPwd))
        {
            Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.pwd_different), Toast.LENGTH_SHORT).show();
            return;
        }

        // Pieces come in case-insensitive alphabetical key order, adding c, FuncTag, p and v to
        // the body's fields. verifyCode ends without its value, which goes in as EncodeMD5's
        // second argument instead; there, "" + verifyCode turns a missing code into the text null.
        String sec = "c:" + DeviceInfo.instance.getOsVersion() + "FuncTag:" + HTTP_REQUEST.CHANGE_PWD.getApiName() + "newpwd:" + encodePassword(pwdEditText.getText().toString()) + "p:2" + "phoneNum:" + phoneNum + "type:2" + "v:" + DeviceInfo.instance.getAppVersion() + "verifyCode:";
        sec = EncodeString.EncodeMD5(sec, "" + verifyCode);
        JSONObject jsonObject = new JSONObject();

        // put only throws for a null key or a non-finite number, so this catch is not reached; a
        // null phoneNum or verifyCode makes put drop that key, while the signed string still
        // carries the text null.
        try
        {
            jsonObject.put("type",2);
            jsonObject.put("newpwd",encodePassword(pwdEditText.getText().toString()));
            jsonObject.put("phoneNum",phoneNum);
            jsonObject.put("verifyCode",verifyCode);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.CHANGE_PWD.getApiName(), jsonObject, sec, new ModelCallBack()
        {
            @Override
            public void onSuccess(Object o)
            {
                // The cast assumes the reply was parsed into a StringGsonBean; any other type
                // throws ClassCastException here.
                handleResult((StringGsonBean) o);
            }

            public void handleResult(StringGsonBean stringGsonBean)
            {
                // Success needs an exact match and finishes this screen after starting
                // LoginActivity, so back does not return here; the error branches use endsWith, so
                // a longer code ending in those digits still matches, and any other code reaches
                // pwd_not_ok.
                if (stringGsonBean.getTagCode().equals("00000000"))
                {
                    Intent intent = new Intent(FindbackPasswordActivity.this, LoginActivity.class);
                    FindbackPasswordActivity.this.startActivity(intent);
                    FindbackPasswordActivity.this.finish();
                }
                else if (stringGsonBean.getTagCode().endsWith("00000011"))
                {
                    Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.wrong_code), Toast.LENGTH_SHORT).show();
                }
                else if (stringGsonBean.getTagCode().endsWith("00000013"))
                {
                    Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.code1), Toast.LENGTH_SHORT).show();
                }
                else if (stringGsonBean.getTagCode().endsWith("00000014"))
                {
                    Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.code2), Toast.LENGTH_SHORT).show();
                }
                else if (stringGsonBean.getTagCode().endsWith("00000015"))
                {
                    Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.code3), Toast.LENGTH_SHORT).show();
                }
                else if (stringGsonBean.getTagCode().endsWith("00000016"))
                {
                    Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.code4), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.pwd_not_ok), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure()
            {
                // onFailure and onError show the same net_not_work toast.
                Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e)
            {
                Toast.makeText(FindbackPasswordActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**控制密码栏是否显示密码*/
    @OnClick(R.id.image_findback_pwd_biyan)
    void transfromPwdImage()
    {
        if (!pwdVisible)
        {
            closeImageView.setImageResource(R.mipmap.zhengyan);
            // setInputType replaces the whole type, so TYPE_CLASS_TEXT is set again with each
            // variation.
            pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdVisible = true;
        }
        else
        {
            closeImageView.setImageResource(R.mipmap.biyan);
            pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdVisible = false;
        }
    }

    /**返回*/
    @OnClick(R.id.text_toolbar_back)
    void finishActivity(){
        FindbackPasswordActivity.this.finish();
    }

    /**对密码进行编码*/
    public static String encodePassword(String strParam)
    {
        // The prepended colon is encoded as well, so even an empty password yields a non-empty
        // result.
        strParam = ":" + strParam;

        StringBuffer strRet = new StringBuffer();

        int index = 0;
        // Each char widens to int; even positions add 0x75 (117) and odd ones 0x70 (112), and
        // append(int) writes the sum as decimal digits. For "a", ":a" gives 58+117=175 and
        // 97+112=209, so the buffer holds 175209.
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

        // Base64.DEFAULT ends the output with a newline, which then becomes part of both the body
        // and the signed string.
        return new String(Base64.encode(strRet.toString().getBytes(), Base64.DEFAULT));
    }
}
