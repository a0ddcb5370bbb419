/*
 * Lets the signed-in user change their password. submitModifyPwd first checks the three inputs on
 * the device: all must be filled, the new password must match the confirmation, and it must have
 * at least six characters. Only then does requestChangePwd encode both passwords with
 * encodePassword, build a signature that adds the session token and user id, and post the request.
 * The tag code in the response picks a toast, and only success closes the screen. The eye icon
 * flips passwordVisible along with the old-password field's input type.
 */
package com.kk.alvilio.activity.my.setting;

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
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.view.ForkEditText;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密碼
 */

public class ModifyPwdActivity extends BaseActivity {

    @Bind(R.id.edittext_modify_pwd_old)
    ForkEditText oldEditText;

    @Bind(R.id.edittext_modify_pwd_new)
    ForkEditText newEditText;

    @Bind(R.id.edittext_modify_pwd_check)
    ForkEditText checkEditText;

    @Bind(R.id.image_modify_pwd_biyan)
    ImageView biyanView;

    @Bind(R.id.text_toolbar_center)
    TextView centerView;

    @Bind(R.id.text_toolbar_back)
    TextView backView;

    @Bind(R.id.text_toolbar_right)
    TextView rightView;

    // Set by ModifyPwdActivity_ViewBinding only.
    RelativeLayout toolbarLayout;

    /**
     * Starts false, so the first tap shows the text; each tap flips it together with the icon
     * image.
     */
    private boolean passwordVisible = false;

    public ModifyPwdActivity() {
        super(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initView() {
        centerView.setText(getResources().getString(R.string.modify_pwd));
        backView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(getResources().getString(R.string.submit));
        StatusBarUtils.setStatusBar(this);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.image_modify_pwd_biyan)
    void transfromPwdImage() {
        // The toggle changes oldEditText only; the new-password and confirmation inputs are not
        // touched.
        if (!passwordVisible) {
            biyanView.setImageResource(R.mipmap.zhengyan);
            // Combining TYPE_CLASS_TEXT with VISIBLE_PASSWORD shows the characters, and the else
            // branch restores TYPE_TEXT_VARIATION_PASSWORD to mask them.
            oldEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = true;
        } else {
            biyanView.setImageResource(R.mipmap.biyan);
            oldEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = false;
        }
    }

    @OnClick(R.id.text_toolbar_right)
    void submitModifyPwd() {
        String oldPwd = oldEditText.getText().toString();
        String newPwd = newEditText.getText().toString();
        String checkPwd = checkEditText.getText().toString();
        // If any of the three inputs is empty, the content_null toast is shown and nothing is
        // sent.
        if (oldPwd == null || oldPwd.length() == 0 || newPwd == null || newPwd.length() == 0 ||
                checkPwd == null || checkPwd.length() == 0) {
            Toast toast = Toast.makeText(ModifyPwdActivity.this,
                    getResources().getString(R.string.content_null), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // The checks run in order (empty, then mismatch, then length), so each tap shows at
            // most one toast. For example, "abc12" with a matching confirmation passes the first
            // two checks and stops at the six-character check.
            if (!newPwd.equals(checkPwd)) {
                Toast toast = Toast.makeText(ModifyPwdActivity.this,
                        getResources().getString(R.string.pwd_different), Toast.LENGTH_SHORT);
                toast.show();
            } else {
                if (newPwd.length() < 6){
                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.new_pwd_6), Toast.LENGTH_SHORT);
                    toast.show();
                }else {
                    // At this point checkPwd is known to equal newPwd.
                    requestChangePwd(oldPwd, newPwd, checkPwd);
                }

            }
        }
    }

    private void requestChangePwd(String oldPwd, String newPwd, String checkPwd) {
        // The signature input joins key:value pairs without separators in the order c, FuncTag,
        // newpwd, oldpwd, p, token, type, userId, v. It uses the same encoded passwords as the
        // body, with p fixed to "2", type "1" and v empty; EncodeMD5 also receives the app version
        // as its second argument.
        final String sign = EncodeString.EncodeMD5("c:"
                + DeviceInfo.info.getOsVersion()
                + "FuncTag:"
                + HTTP_REQUEST.CHANGE_PWD.getApiName()
                + "newpwd:"
                + encodePassword(newPwd)
                + "oldpwd:"
                + encodePassword(oldEditText.getText().toString())
                + "p:"
                + "2"
                + "token:"
                + UserSession.getInstance(ModifyPwdActivity.this).getToken()
                + "type:"
                + "1"
                + "userId:"
                + UserSession.getInstance(ModifyPwdActivity.this).getUserId()
                + "v:"
                + "", DeviceInfo.info.getAppVersion() + "");

        // The body carries the token, both encoded passwords, type 1 and userId. A JSONException
        // is only printed, so the request still goes out with whatever keys were added before it.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserSession.getInstance(ModifyPwdActivity.this).getToken());
            jsonObject.put("oldpwd", encodePassword(oldPwd));
            jsonObject.put("newpwd", encodePassword(newPwd));
            jsonObject.put("type", 1);
            jsonObject.put("userId", UserSession.getInstance(ModifyPwdActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.CHANGE_PWD.getApiName(), jsonObject, sign, new ModelCallBack() {

            @Override
            public void onSuccess(Object o) {
                // The cast assumes this API's callback delivers a StringGsonBean.
                handleResult((StringGsonBean) o);
            }

            @Override
            public void onFailure() {
                Toast.makeText(
                        ModifyPwdActivity.this,
                        getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(
                        ModifyPwdActivity.this,
                        getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }


            private void handleResult(StringGsonBean bean) {
                // Success requires the tag code to equal "00000000" exactly, and it is the only
                // branch that closes the screen. The other known codes are matched by suffix, and
                // any other code shows the generic pwd_not_ok toast with the form left open.
                if (bean.getTagCode().equals("00000000")) {
                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.modify_pwd_success), Toast.LENGTH_SHORT);
                    toast.show();
                    finish();
                } else if (bean.getTagCode().endsWith("20010403")) {

                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.old_pwd_wrong), Toast.LENGTH_SHORT);
                    toast.show();

                } else if (bean.getTagCode().endsWith("00000011")) {

                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.wrong_code), Toast.LENGTH_SHORT);
                    toast.show();

                } else if (bean.getTagCode().endsWith("00000013")) {

                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.code1), Toast.LENGTH_SHORT);
                    toast.show();

                } else if (bean.getTagCode().endsWith("00000014")) {

                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.code2), Toast.LENGTH_SHORT);
                    toast.show();

                } else if (bean.getTagCode().endsWith("00000015")) {

                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.code3), Toast.LENGTH_SHORT);
                    toast.show();

                } else if (bean.getTagCode().endsWith("00000016")) {

                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.code4), Toast.LENGTH_SHORT);
                    toast.show();

                } else {
                    Toast toast = Toast.makeText(ModifyPwdActivity.this,
                            getResources().getString(R.string.pwd_not_ok), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

        });
    }


    /**
     * Prepends ":", then turns each character into its decimal char code plus 117 at even
     * positions or plus 112 at odd ones, and joins the numbers without separators before
     * Base64-encoding the digit string. For example, "ab" gives ':' 58+117=175, 'a' 97+112=209 and
     * 'b' 98+117=215, so "175209215" is encoded. Base64.DEFAULT wraps long output and ends it with
     * a newline.
     */
    public static String encodePassword(String password) {
        password = ":" + password;
        StringBuffer sb = new StringBuffer();
        char[] charArray = password.toCharArray();
        int i = 0;
        int j = charArray.length;
        for (int k = 0; k < j; k++) {
            int m = charArray[k];
            if (i % 2 == 0) {
                m += 117;
                sb.append(m);
            } else {
                m += 112;
                sb.append(m);
            }
            // i always equals k, so the parity alternates by character position, counting the ':'
            // prefix as position zero.
            i += 1;
        }
        return new String(Base64.encode(sb.toString().getBytes(), Base64.DEFAULT));
    }
}
