/*
 * Second step of account recovery: shows the number the code was sent to, runs a 60-second resend
 * countdown, and checks the code the user types. initData reads the number from the intent, masks
 * it, builds and starts the countdown, and then raises the keyboard on the code input. getCode
 * asks for a fresh SMS and restarts the countdown when the reply's tag code matches.
 * checkVerifyCode signs and posts the number with the typed code, and on a match opens
 * FindbackPasswordActivity with both. phoneNum and countDownTimer are the state these methods
 * share.
 */
package com.kk.alvilio.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.kk.alvilio.helper.DeviceIdHelper;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.WaveView;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindbackCodeActivity extends BaseActivity {

    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;
    @Bind(R.id.text_findback_code_phone)
    TextView phoneTextView;
    @Bind(R.id.text_findback_code_get_code)
    TextView getCodeTextView;
    @Bind(R.id.edittext_findback_code)
    ForkEditText codeEditText;
    @Bind(R.id.layout_find_back_code_next)
    RelativeLayout nextLayout;
    // The fields below are set by FindbackCodeActivity_ViewBinding only.
    TextView nextTextView;
    WaveView waveView;
    RelativeLayout containerLayout;

    /**
     * Set from the "phoneNum" extra in initData and used unchanged by the countdown, getCode and
     * checkVerifyCode.
     */
    private String phoneNum;
    /**
     * Created once in createCountDownTimer and started by both initData and getCode.
     */
    private CountDownTimer countDownTimer;

    public FindbackCodeActivity() {
        super(R.layout.activity_find_back_code);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initView() {
        StatusBarUtils.init(this);
        centerView.setText(getResources().getString(R.string.findback_pwd));
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        phoneNum = getIntent().getStringExtra("phoneNum");
        // The mask keeps characters 0 to 2 and 7 to 10, so the number needs at least 11
        // characters: "12345678901" shows as "123****8901" between the two message strings.
        phoneTextView.setText(getResources().getString(R.string.to_your_phone) + phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11) + getResources().getString(R.string.send_code));
        // The timer must be created before start(), which would otherwise be called on a null
        // field.
        createCountDownTimer();
        countDownTimer.start();

        // As in FindbackAccountActivity, the keyboard is requested once after 100 ms on the Timer
        // thread, and cancel then ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) codeEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeEditText, 0);
                timer.cancel();
            }
        }, 100);

    }

    /**
     * 创建获取验证码的倒计时
     */
    private void createCountDownTimer() {
        // Runs 60 000 ms in total with a tick every 1 000 ms, and each tick keeps the resend label
        // disabled.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_base));
                getCodeTextView.setEnabled(false);
                // Integer division drops the remainder, so 59 400 ms left shows as "59" followed
                // by the seconds string.
                getCodeTextView.setText(millisUntilFinished / 1000 + getResources().getString(R.string.second));
            }

            @Override
            public void onFinish() {
                getCodeTextView.setText(getResources().getString(R.string.send_code_again));
                // At the end the label always shows the resend text, but it is enabled only for a
                // number that passes isPhoneNumber; otherwise a toast asks for a correct number
                // and the label stays disabled.
                if (DeviceIdHelper.isPhoneNumber(phoneNum)) {
                    getCodeTextView.setEnabled(true);
                    getCodeTextView.setBackground(getResources().getDrawable(R.drawable.send_code_base));
                } else {
                    Toast.makeText(FindbackCodeActivity.this, getResources().getString(R.string.please_input_correct_phonenum), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    protected void initListener() {

    }

    /**
     * Asks for a new SMS code for the same number, as FindbackAccountActivity did, and runs the
     * countdown again once it is sent.
     */
    @OnClick(R.id.text_findback_code_get_code)
    void getCode() {
        String contentBefore = "c:" + DeviceInfo.current.getOsVersion() + "FuncTag:" + HTTP_REQUEST.SEND_SMS.getApiName() +
                "p:2phoneNum:" + phoneNum + "smsType:3v:";
        // The signed parts match FindbackAccountActivity's send request: the first part ends with
        // "smsType:3v:" and the app version is the second.
        String signatrue = EncodeString.EncodeMD5(contentBefore, DeviceInfo.current.getAppVersion() + "");
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("smsType", 3);
            userJson.put("phoneNum", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postAsync(HTTP_REQUEST.SEND_SMS.getApiName(), userJson, signatrue, new ModelCallBack() {

            @Override
            public void onSuccess(Object o) {
                // Any other tag code shows a toast and does not restart the countdown.
                if (((StringGsonBean) o).getTagCode().equals("00000000")) {
                    countDownTimer.start();
                } else {
                    Toast.makeText(FindbackCodeActivity.this, getResources().getString(R.string.get_vicode_failure), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(FindbackCodeActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layout_find_back_code_next)
    void checkVerifyCode() {
        // Unlike the send request, the app version sits inside the first part after "v:", and the
        // second part is the typed code, e.g. "...v:<app version>verifyCode:" and "123456".
        String contentBefore = "c:" + DeviceInfo.current.getOsVersion() + "FuncTag:" + HTTP_REQUEST.CHECK_VERIFYCODE.getApiName() +
                "p:2phoneNum:" + phoneNum + "smsType:3v:" + DeviceInfo.current.getAppVersion() + "verifyCode:";
        // Final, so the callback forwards exactly the code that was signed and sent, even if the
        // input changes before the reply arrives.
        final String contentAfter = codeEditText.getText().toString();  //md5使用
        String signatrue = EncodeString.EncodeMD5(contentBefore, contentAfter);//md5使用
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("smsType", 3);
            userJson.put("phoneNum", phoneNum);
            userJson.put("verifyCode", codeEditText.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.CHECK_VERIFYCODE.getApiName(), userJson, signatrue, new ModelCallBack() {

            @Override
            public void onSuccess(Object o) {
                handleCheckCodeResult((StringGsonBean) o);
            }


            public void handleCheckCodeResult(StringGsonBean stringGsonBean) {
                // Tag code "00000011" shows the wrong-code toast, and any tag code other than
                // these two shows nothing.
                if (stringGsonBean.getTagCode().equals("00000000")) {
                    Intent intent = new Intent(FindbackCodeActivity.this, FindbackPasswordActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    // The code that was sent for checking is passed on with the number to the
                    // password step.
                    intent.putExtra("code", contentAfter);
                    startActivity(intent);
                } else if (stringGsonBean.getTagCode().equals("00000011")) {
                    Toast.makeText(FindbackCodeActivity.this, getResources().getString(R.string.wrong_code), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                // Failure and error both show the network message; the user stays on this screen
                // and can submit again.
                Toast.makeText(FindbackCodeActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(FindbackCodeActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }



        });
    }

}
