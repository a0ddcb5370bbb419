/*
 * Collects a phone number for account recovery and asks the server to text a code to it. The
 * constructor hands BaseActivity the layout, initView fills the toolbar, and initData raises the
 * soft keyboard on the phone input. A tap on the next layout runs goSendSms, which checks the
 * number, signs and posts a send-SMS request, and on a matching tag code opens
 * FindbackCodeActivity with the number; every other outcome ends in a toast.
 */
package com.kk.alvilio.activity.login;

import android.content.Context;
import android.content.Intent;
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

public class FindbackAccountActivity extends BaseActivity {

    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;
    @Bind(R.id.layout_findback_account_next)
    RelativeLayout nextLayout;
    @Bind(R.id.edittext_findback_account_phone)
    ForkEditText phoneEditText;
    // The fields below are set by FindbackAccountActivity_ViewBinding only.
    TextView nextTextView;
    WaveView waveView;
    RelativeLayout containerLayout;

    /**
     * BaseActivity receives the layout id; initView, initData and initListener are the
     * BaseActivity hooks overridden here.
     */
    public FindbackAccountActivity() {
        super(R.layout.activity_find_back_account);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initView() {
        StatusBarUtils.init(this);
        // Uses the same toolbar setup as FindbackCodeActivity, which shows the same title string.
        centerView.setText(getResources().getString(R.string.findback_pwd));
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        // The keyboard request runs once, 100 ms later, on the Timer's own thread; cancel inside
        // run ends that thread after the single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) phoneEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phoneEditText, 0);
                timer.cancel();
            }
        }, 100);


    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.layout_findback_account_next)
    void goSendSms() {
        // An invalid number only shows a toast, and nothing is sent.
        if (DeviceIdHelper.isPhoneNumber(phoneEditText.getText().toString())) {
            // Held final so the callback can pass the same number on to the next screen.
            final String phoneNum = phoneEditText.getText().toString();
            // The first signed part lists c (the OS version), FuncTag, p fixed at 2, phoneNum and
            // smsType 3, and ends with "v:"; the app version is the second part.
            // FindbackCodeActivity.getCode builds the same string for a resend.
            String contentBefore = "c:" + DeviceInfo.current.getOsVersion() + "FuncTag:" + HTTP_REQUEST.SEND_SMS.getApiName() +
                    "p:2phoneNum:" + phoneEditText.getText().toString() + "smsType:3v:";
            String contentAfter = DeviceInfo.current.getAppVersion() + "";  //md5使用
            String signatrue = EncodeString.EncodeMD5(contentBefore, contentAfter);//md5使用
            JSONObject userJson = new JSONObject();
            try {
                // smsType 3 here matches the smsType:3 in the signed string.
                userJson.put("smsType", 3);
                userJson.put("phoneNum", phoneEditText.getText().toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.getInstance();
            // The reply arrives through ModelCallBack, and onSuccess casts it to StringGsonBean
            // before the tag code is checked.
            OkHttpUtils.postAsync(HTTP_REQUEST.SEND_SMS.getApiName(), userJson, signatrue, new ModelCallBack() {

                @Override
                public void onSuccess(Object o) {
                    handleSendSmsResult((StringGsonBean) o);
                }


                public void handleSendSmsResult(StringGsonBean stringGsonBean) {
                    // "00000000" and "10010104" get their own response. Any other tag code shows
                    // the failure toast.
                    if (stringGsonBean.getTagCode().equals("00000000")) {
                        Intent intent = new Intent(FindbackAccountActivity.this, FindbackCodeActivity.class);
                        // The number that was sent is passed on.
                        intent.putExtra("phoneNum", phoneNum);
                        startActivity(intent);
                    } else if (stringGsonBean.getTagCode().equals("10010104")) {
                        Toast.makeText(FindbackAccountActivity.this, getResources().getString(R.string.account_not_exit), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FindbackAccountActivity.this, getResources().getString(R.string.get_vicode_failure), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure() {
                    // Failure and error show the same network message and leave the user on this
                    // screen.
                    Toast.makeText(FindbackAccountActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Call call, Exception e) {
                    Toast.makeText(FindbackAccountActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }



            });
        } else {
            Toast.makeText(FindbackAccountActivity.this, getResources().getString(R.string.please_input_correct_phonenum), Toast.LENGTH_SHORT).show();
        }
    }


}
