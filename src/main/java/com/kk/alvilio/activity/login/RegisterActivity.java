/*
 * Registers an account with a phone number, SMS code and password. The code button starts
 * disabled, and a text watcher enables it whenever the phone text passes
 * DeviceIdHelper.isPhoneNumber. A tap sends an SMS request; a matching reply starts a 60-second
 * countdown that keeps the button disabled. The register button checks password length, encodes
 * the password, signs the request, and on a matching tag code saves the returned user and opens
 * PerfectInformationActivity. Network failures on both requests show the same toast.
 */
package com.kk.alvilio.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.helper.DeviceIdHelper;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.ForkEditText;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.edittext_register_phone)
    ForkEditText phoneEditText;
    @Bind(R.id.edittext_register_code)
    ForkEditText codeEditText;
    @Bind(R.id.edittext_register_password)
    ForkEditText passwordEditText;
    @Bind(R.id.layout_register_regist)
    RelativeLayout registerLayout;
    @Bind(R.id.image_register_biyan)
    ImageView closeImageView;
    @Bind(R.id.text_register_get_code)
    TextView getCodeTextView;
    /**
     * Starts false. Each tap on the eye image flips it and sets the matching input type and image.
     */
    private boolean passwordVisible = false;
    /**
     * Created once in initCodeTimer. It is started by a matching SMS reply and cancelled when the
     * phone text changes to a valid number.
     */
    private CountDownTimer codeTimer;
    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;

    public RegisterActivity() {
        super(R.layout.activity_register);
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBar(this);
        centerView.setText(getResources().getString(R.string.register));
        backView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.text_toolbar_back})
    void finishActivity() {
        finish();
    }

    @Override
    protected void initViews() {
        // The countdown and phone watcher must exist before anything can start or cancel the
        // timer. The code button then stays disabled until the watcher sees a valid number.
        initCodeTimer();
        getCodeTextView.setEnabled(false);
        getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_normal));
        // After 100 ms, asks for the soft keyboard on the phone field, then cancels the timer so
        // its thread ends after one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) phoneEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phoneEditText, 0);
                timer.cancel();

            }
        }, 100);
    }

    @Override
    protected void initExtra() {

    }

    private void initCodeTimer() {

        // Runs 60 000 ms in total with a tick every 1000 ms.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_base));
                getCodeTextView.setEnabled(false);
                // Shows whole seconds left by integer division. For example, 42 300 ms shows 42
                // followed by the second string.
                getCodeTextView.setText(millisUntilFinished / 1000 + getResources().getString(R.string.second));
            }

            @Override
            public void onFinish() {
                getCodeTextView.setText(getResources().getString(R.string.send_code_again));
                // At the end the button is re-enabled only if the phone field still holds a valid
                // number. Otherwise it stays disabled and a toast asks for a correct number.
                if (DeviceIdHelper.isPhoneNumber(phoneEditText.getText().toString())) {
                    getCodeTextView.setEnabled(true);
                    getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_base));
                } else {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.please_input_correct_phonenum), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        };
        phoneEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. A valid number cancels any running countdown so a new code
                // can be requested at once. An invalid one disables the button, even
                // mid-countdown.
                if (DeviceIdHelper.isPhoneNumber(s.toString())) {
                    codeTimer.cancel();
                    getCodeTextView.setEnabled(true);
                    getCodeTextView.setText(getResources().getString(R.string.send_code));
                    getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_base));
                } else {
                    getCodeTextView.setEnabled(false);
                    getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_normal));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.layout_register_regist)
    void goRegister() {
        // Accepts 6 to 16 characters inclusive, so a 5-character password is rejected and a
        // 16-character one passes. Phone and code are not checked here.
        if (passwordEditText.getText().toString().length() < 6 || passwordEditText.getText().toString().length() > 16) {
            Toast.makeText(this, getResources().getString(R.string.pwd_rule), Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins key:value pairs without separators in a fixed order. The password appears in its
        // encodePassword form, as in the body. The typed code is passed as the second EncodeMD5
        // argument rather than after verifyCode:.
        String encodeString = "c:" + DeviceInfo.instance.getOsVersion() + "FuncTag:"
                + HTTP_REQUEST.REGISTER.getApiName() + "p:"
                + 2 + "phoneNum:" + phoneEditText.getText().toString() + "pwd:"
                + encodePassword(passwordEditText.getText().toString()) + "v:" + DeviceInfo.instance.getAppVersion() + "verifyCode:";
        String sign = EncodeString.EncodeMD5(encodeString, "" + codeEditText.getText().toString());
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // put.
        try {
            jsonObject.put("pwd", encodePassword(passwordEditText.getText().toString()));
            jsonObject.put("verifyCode", codeEditText.getText().toString());
            jsonObject.put("phoneNum", phoneEditText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.REGISTER.getApiName(), jsonObject, sign,
                new ModelCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleRegisterResult((RegisterGsonBean) o);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Exception error) {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                    }

                    // Only the first check is an exact equals. The later ones use endsWith, so
                    // they match any tag code ending in those digits. The first matching branch
                    // wins, and an unmatched code shows pwd_not_ok.
                    public void handleRegisterResult(RegisterGsonBean bean) {
                        if (bean.getTagCode().equals("00000000")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.register_success_short), Toast.LENGTH_SHORT)
                                    .show();
                            // The info screen opens even when no login result comes back.
                            // PerfectInformationActivity reads its token and user id from whatever
                            // UserSession holds.
                            LoginResultVO vo = bean.getLoginResult();
                            if (vo != null) {
                                UserSession.saveUser(RegisterActivity.this, vo);
                            }
                            Intent intent = new Intent(RegisterActivity.this, PerfectInformationActivity.class);
                            startActivity(intent);

                        } else if (bean.getTagCode().endsWith("10010103")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.account_exit_login), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (bean.getTagCode().endsWith("00000011")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.wrong_code), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (bean.getTagCode().endsWith("00000013")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.code1), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (bean.getTagCode().endsWith("00000014")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.code2), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (bean.getTagCode().endsWith("00000015")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.code3), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (bean.getTagCode().endsWith("00000016")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.code4), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.pwd_not_ok), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @OnClick(R.id.image_register_biyan)
    void transfromPwdImage() {
        // Changing the input type switches the field between masked and plain text. The eye image
        // is swapped to match.
        if (passwordVisible == false) {
            closeImageView.setImageResource(R.mipmap.zhengyan);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = true;
        } else {
            closeImageView.setImageResource(R.mipmap.biyan);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = false;
        }
    }

    @OnClick(R.id.text_register_get_code)
    void getCodeCheck() {
        // The number is checked again at tap time before any request is sent.
        if (DeviceIdHelper.isPhoneNumber(phoneEditText.getText().toString())) {
            sendSmsCode(phoneEditText.getText().toString());
        } else {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.please_input_correct_phonenum), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendSmsCode(String phone) {
        // smsType 1 appears both in the signed string and in the body. The app version is the
        // second EncodeMD5 argument.
        String encodeString = "c:" + DeviceInfo.instance.getOsVersion() + "FuncTag:"
                + HTTP_REQUEST.SEND_SMS.getApiName() + "p:"
                + 2 + "phoneNum:" + phone + "smsType:" + 1 + "v:" + "";
        String sign = EncodeString.EncodeMD5(encodeString, DeviceInfo.instance.getAppVersion() + "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("smsType", 1);
            jsonObject.put("phoneNum", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.SEND_SMS.getApiName(), jsonObject, sign,
                new ModelCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleSmsResult((StringGsonBean) o);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Exception error) {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                    }

                    public void handleSmsResult(StringGsonBean bean) {
                        // A tag code ending in 00000000 starts the countdown, which disables the
                        // code button for 60 seconds. 10010103 must match exactly. Every other
                        // code shows a failure toast without starting the countdown.
                        if (bean.getTagCode().endsWith("00000000")) {
                            codeTimer.start();
                        } else if (bean.getTagCode().equals("10010103")) {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.account_exit_login), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.get_vicode_failure), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }


    /**
     * Prefixes the password with a colon, then adds 117 to characters at even positions and 112 to
     * those at odd positions. Each sum is appended as decimal digits because the loop variable is
     * an int. Example: ab becomes :ab, whose chars 58, 97 and 98 give 175, 209 and 215. The string
     * 175209215 is then Base64-encoded, and Base64.DEFAULT ends the output with a newline.
     */
    public static String encodePassword(String pwd) {
        int j = 0;
        String passwordSale = ":" + pwd;
        StringBuffer sb = new StringBuffer();
        char[] pwdchar = passwordSale.toCharArray();
        for (int i : pwdchar) {
            if (j++ % 2 == 0) {
                i = i + 117;
                sb.append(i);
            } else {
                i = i + 112;
                sb.append(i);
            }
        }
        return new String(Base64.encode(sb.toString().getBytes(), Base64.DEFAULT));

    }
}
