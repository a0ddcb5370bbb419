/*
 * Shows how much to transfer and, for ordinary orders, the company bank account that the transfer
 * should go to. initExtras reads money and isAccount and writes the amount straight away, and
 * initData then either hides the account section for a distributor's order or requests the
 * bankAccount config entry and fills the account name, bank and number from the reply.
 */
package com.kk.alvilio.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetConfigGsonBean1;

import okhttp3.Call;

/**
 * 线下转账: the amount to transfer and the account to transfer it to. Started by BuyDialog with
 * the extras money, isAccount (true for a distributor's order) and AccountInfosBean.
 */
public class PayInfoActivity extends BaseActivity {
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.text_toolbar_back)
    TextView backView;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout containerLayout;
    @BindView(R.id.text_payinfo_money)
    TextView moneyTextView;
    @BindView(R.id.text_payinfo_account)
    TextView accountTextView;
    @BindView(R.id.text_payinfo_name1)
    TextView nameTextView1;
    @BindView(R.id.text_payinfo_name2)
    TextView nameTextView2;
    @BindView(R.id.layout_desc_account)
    LinearLayout accountLayout;

    /**
     * The config entry holding the company's bank account.
     */
    private static final String CONFIG_KEY_ACCOUNT = "bankAccount";

    /**
     * Defaults to 0 when the money extra is missing, so the amount text then shows 0.
     */
    private int money;
    private boolean isAccount;

    public PayInfoActivity() {
        super(R.layout.activity_pay_info);
    }

    @Override
    protected void initHead() {
        centerView.setText(ResourceUtil.getString(R.string.pay_info_title));
    }

    @Override
    protected void initExtras() {
        money = getIntent().getIntExtra("money", 0);
        isAccount = getIntent().getBooleanExtra("isAccount", false);
        // The amount fills the pay_info_money format, so a money extra of 500 is shown as that
        // format with 500 in it.
        moneyTextView.setText(getString(R.string.pay_info_money, money));
    }

    @Override
    protected void initData() {
        // a distributor's order is paid to the distributor, not into the company account
        if (isAccount) {
            // Returning here skips the config request completely, so no account data is loaded for
            // these orders.
            accountLayout.setVisibility(View.GONE);
            return;
        }
        // Asks the server for the config entry under CONFIG_KEY_ACCOUNT; the reply is checked
        // again below for a matching key.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getConfig(CONFIG_KEY_ACCOUNT), new ModelCallBack<GetConfigGsonBean1>() {
            @Override
            public void onSuccess(GetConfigGsonBean1 response) {
                // A non-success code or a missing list leaves the three account views as the
                // layout drew them.
                if (!TextUtils.equals("00000000", response.getTagCode()) || response.getConfigInfo() == null) {
                    return;
                }
                // Entries with another key or with no value are skipped; if several entries match,
                // each one overwrites the views, so the last one wins.
                for (GetConfigGsonBean1.ConfigInfoBean info : response.getConfigInfo()) {
                    if (CONFIG_KEY_ACCOUNT.equals(info.getConfigKey()) && info.getConfigValue() != null) {
                        GetConfigGsonBean1.ConfigInfoBean.ConfigValueBean account = info.getConfigValue();
                        nameTextView1.setText(getString(R.string.pay_info_account_name, account.getAccountName()));
                        nameTextView2.setText(getString(R.string.pay_info_bank, account.getDepositBank()));
                        accountTextView.setText(getString(R.string.pay_info_account_number, account.getAccountNumber()));
                    }
                }
            }

            @Override
            public void onFailure() {
                // Both the failure and the error callbacks show net_not_work and leave the account
                // views unfilled.
                Util.showToast(PayInfoActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(PayInfoActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }
}
