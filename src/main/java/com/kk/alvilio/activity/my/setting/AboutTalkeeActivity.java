/*
 * Shows the about screen: toolbar title, the app's version name, and a support phone number, email
 * address and terms link taken from a config request. loadData posts a signed request, and its
 * callback stores phone, email and termsUrl in fields and fills the text views. The three row
 * click handlers later read those fields to dial, open a mail chooser or open the web screen.
 * Until a response succeeds, phone and email stay null and termsUrl stays empty.
 */
package com.kk.alvilio.activity.my.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.activity.web.ComWebActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.helper.DeviceIdHelper;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.GetConfigGsonBean;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 关于talkee
 */

public class AboutTalkeeActivity extends BaseActivity {
    /**
     * The bound fields are package-private because the view binder in this package assigns them
     * directly; making them private would break it.
     */
    @Bind(R.id.layout_about_guest_phone)
    RelativeLayout guestPhoneLayout;

    @Bind(R.id.layout_about_e_mail)
    RelativeLayout emailLayout;

    @Bind(R.id.layout_about_service_term)
    RelativeLayout serviceTermLayout;

    @Bind(R.id.text_about_talkee_phone)
    TextView phoneView;

    @Bind(R.id.text_about_talkee_email)
    TextView emailView;

    @Bind(R.id.text_toolbar_center)
    TextView centerView;

    @Bind(R.id.text_toolbar_back)
    TextView backView;

    @Bind(R.id.text_about_talkee_v)
    TextView vTextView;

    private String phone;

    private String email;

    /**
     * Starts empty, so enterTerm sends "" rather than null if tapped before a config response
     * supplies a link.
     */
    private String termsUrl = "";

    public AboutTalkeeActivity() {
        super(R.layout.activity_about_talkee);
    }

    /**
     * 启动时检查到可选的新版本
     */
    public static boolean needShowNewVersionTip() {
        // TextUtils.isEmpty treats null and "" alike, so this is true only when a non-empty
        // download URL is set.
        return !TextUtils.isEmpty(ReleaseConfig.downNewVersionUrl);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBar(this);
        centerView.setText(getResources().getString(R.string.about_us));
        backView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initData() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Reads this app's own package with no flags, which is enough to get versionName for
            // the "v " label below.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        vTextView.setText("v " + version);
    }

    @Override
    protected void loadData() {
        loadConfig();
    }

    @OnClick(R.id.layout_about_guest_phone)
    void callPhone() {
        // phone is null until a successful config response sets it, and is passed to
        // DeviceIdHelper.call as is.
        DeviceIdHelper.call(phone, AboutTalkeeActivity.this);
    }

    @OnClick(R.id.layout_about_e_mail)
    void sendMail() {
        Intent emailIntent = new Intent(
                android.content.Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that handle email. EXTRA_EMAIL must be a String
        // array even for one address.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.e_mail_title));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.e_mail_content));
        startActivity(Intent.createChooser(emailIntent,
                "Select email application."));
    }

    @OnClick(R.id.layout_about_service_term)
    void enterTerm() {
        Intent intent = new Intent(this, ComWebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_TITLE", getResources().getString(R.string.service_term));
        intent.putExtra("INTENT_KEY_HTML_URL", termsUrl);
        startActivity(intent);
    }

    private void loadConfig() {
        // The signature input joins key:value pairs without separators in the order c, FuncTag, p,
        // v, with p fixed to "2" and v left empty. The app version goes to EncodeMD5 as a separate
        // second argument.
        String sign = EncodeString.EncodeMD5("c:"
                + DeviceInfo.info.getOsVersion()
                + "FuncTag:"
                + HTTP_REQUEST.GET_CONFIG.getApiName()
                + "p:"
                + "2"
                + "v:"
                + "", DeviceInfo.info.getAppVersion() + "");
        // The body is an empty JSON object; only the API name and sign identify this request.
        JSONObject jsonObject = new JSONObject();
        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.GET_CONFIG.getApiName(), jsonObject, sign, new ModelCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleConfig((GetConfigGsonBean) o);
            }

            @Override
            public void onFailure() {
                // Failure and error show the same network toast and leave phone, email and
                // termsUrl unchanged.
                Toast.makeText(
                        AboutTalkeeActivity.this,
                        getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(
                        AboutTalkeeActivity.this,
                        getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            private void handleConfig(GetConfigGsonBean bean) {
                // Accepts any tag code ending in "00000000" when there is at least one config
                // entry, and reads only the first entry. Any other code, or an empty list, changes
                // nothing.
                if (bean.getTagCode().endsWith("00000000") && bean.getConfigInfo() != null && bean.getConfigInfo().size() > 0) {
                    // phone is stored even when empty, but the view is updated only for a
                    // non-empty value; email below follows the same rule.
                    phone = bean.getConfigInfo().get(0).getConfigValue().getTel();
                    if (phone != null && phone.length() > 0) {
                        phoneView.setText(phone);
                    }
                    email = bean.getConfigInfo().get(0).getConfigValue().getEmail();
                    if (email != null && email.length() > 0) {
                        emailView.setText(email);
                    }
                    // termsUrl is replaced only by a non-null link, so a missing one keeps the
                    // earlier value or the empty default.
                    if (bean.getConfigInfo()
                            .get(0).getConfigValue().getTermsOfService() != null){
                        termsUrl = bean.getConfigInfo()
                                .get(0).getConfigValue().getTermsOfService();
                    }

                }
            }


        });
    }

}
