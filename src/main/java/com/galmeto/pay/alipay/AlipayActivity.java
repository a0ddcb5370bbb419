package com.galmeto.pay.alipay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.galmeto.pay.alipay.bean.AlipayBean;
import com.galmeto.pay.kkpaylib.KKPay;
import com.galmeto.pay.kkpaylib.PaymentConst;
import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.ReleaseConfig;
import com.galmeto.pay.kkpaylib.net.HttpCallback;
import com.galmeto.pay.kkpaylib.net.PayApi;
import com.galmeto.pay.kkpaylib.net.api.HttpRequestFormer;
import com.galmeto.pay.kkpaylib.net.api.ServerConfig;
import com.galmeto.pay.kkpaylib.payments.BasePaymentActivity;
import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.galmeto.pay.kkpaylib.utils.Util;

import retrofit2.Response;

/**
 * @brief 支付宝支付服务. Gets the signed order from the pay server, then needs the Alipay plugin
 * (com.alipay.android.app) on the device: when it is missing, or Alipay offers a newer one, the
 * user is asked to download it. Handing the order to the plugin is not part of this app, so a
 * run ends without a payment.
 */
public class AlipayActivity extends BasePaymentActivity {

    private static final String TAG = AlipayActivity.class.getSimpleName();

    /**
     * The plugin version reported to Alipay's update check when no plugin is installed.
     */
    private static final String NO_PLUGIN_VERSION = "0";

    private long miRoomId;

    private int mMoney;

    private ProgressDialog mProgressDialog;

    private MobileSecurePayHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_charging_layout);

        ((TextView) findViewById(R.id.kk_title_text)).setText(R.string.kk_give_money);
        findViewById(R.id.left_bt).setOnClickListener(new AlipayActivityCloseListener(this));

        miRoomId = getIntent().getLongExtra(PaymentConst.ROOM_ID, 0);
        mMoney = getIntent().getIntExtra(PaymentConst.KEY_MONEY, 0);
        // the plugin is downloaded into the pay library's cache folder
        ReleaseConfig.init(KKPay.getAppId());
        mHelper = new MobileSecurePayHelper(this);

        onNext(mMoney);
    }

    private void showProgressDialog(int pResId) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(pResId));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void onNext(int pMoney) {
        if (Util.getNetWorkState(this) == 0) {
            Util.showToast(this, R.string.payment_get_order_failed_network);
            return;
        }
        showProgressDialog(R.string.payment_getting_order);
        PayApi.getOrder(ServerConfig.HTTP_CHARGE_API.value(),
                HttpRequestFormer.getAlipayInfo(pMoney, String.valueOf(miRoomId)),
                new HttpCallback<AlipayBean>(AlipayBean.class) {
                    @Override
                    protected void onHttpFailure(Throwable pThrowable, int pErrorCode) {
                        dismissProgressDialog();
                        setPayFailed(103);
                    }

                    @Override
                    protected void onHttpSuccess(Response pResponse, AlipayBean pData) {
                        dismissProgressDialog();
                        int code = pData.getTagCode();
                        if (code != 0) {
                            LogUtil.e(TAG, "getOrder failed code->" + code);
                            setPayFailed(code);
                        } else if (pData.getSignData() == null) {
                            LogUtil.e(TAG, "getOrder failed signData == null");
                            Util.showToast(AlipayActivity.this, R.string.payment_get_order_failed);
                            setPayResult(false);
                        } else {
                            checkPlugin();
                        }
                    }
                });
    }

    /**
     * Asks Alipay's plugin server (off the main thread) whether there is a plugin to download for
     * this device, and offers it.
     */
    private void checkPlugin() {
        final boolean installed = mHelper.isMobile_spExist();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String url = mHelper.getNewApkUrl(installed ? getPluginVersion() : NO_PLUGIN_VERSION);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (url != null) {
                            mHelper.showDownloadConfirmDialog(AlipayActivity.this, url, installed);
                        } else {
                            setPayResult(false);
                        }
                    }
                });
            }
        }).start();
    }

    private String getPluginVersion() {
        try {
            return getPackageManager().getPackageInfo("com.alipay.android.app", 0).versionName;
        } catch (Exception e) {
            return NO_PLUGIN_VERSION;
        }
    }
}
