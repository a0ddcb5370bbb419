/*
 * Fetches a charge order from the server and hands it to the WeChat SDK as a PayReq, then reports
 * the outcome through the base class's setPayResult and setPayFailed. onCreate reads the room id
 * and amount from the launch intent, builds the IWXAPI with this activity as its event handler,
 * and starts onNext at once. onNext shows a progress dialog while the order is requested, and its
 * HTTP callback either sends the payment request or reports failure. Intents passed to
 * handleIntent are dispatched by the SDK to onReq or onResp, where the payment response is mapped
 * to a result.
 */
package com.galmeto.meshow.wxapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galmeto.meshow.wxapi.bean.WxPayBean;
import com.galmeto.pay.kkpaylib.KKPay;
import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.net.HttpCallback;
import com.galmeto.pay.kkpaylib.net.PayApi;
import com.galmeto.pay.kkpaylib.net.api.HttpRequestFormer;
import com.galmeto.pay.kkpaylib.net.api.ServerConfig;
import com.galmeto.pay.kkpaylib.payments.BasePaymentActivity;
import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.galmeto.pay.kkpaylib.utils.Util;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit2.Response;

/**
 * @brief 微信支付服务
 */
public class WXPayEntryActivity extends BasePaymentActivity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private static final int GET_MONEY_FIRST_FAILED = 119;

    private static final int GET_MONEY_SECOND_FAILED = 120;

    private int miFileType = GET_MONEY_FIRST_FAILED;

    /**
     * Room id from the "PaymentMethods.roomid" extra, 0 when the extra is absent, and sent with
     * the charge request.
     */
    private long miRoomId;

    /**
     * Amount from the "money" extra, 0 when absent.
     */
    private int mMoney;

    /**
     * The one dialog shown at a time; dismissProgressDialog nulls it, so dismissing twice is
     * harmless.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Created in onCreate before any other use; onNewIntent and onNext both rely on it being set.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_charging_layout);

        miRoomId = getIntent().getLongExtra("PaymentMethods.roomid", 0);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Lets the SDK inspect the launch intent and call onReq or onResp if it carries a WeChat
        // request or response.
        api.handleIntent(getIntent(), this);

        ((TextView) findViewById(R.id.kk_title_text)).setText(R.string.kk_give_money);
        // The back button closes the screen without reporting any pay result.
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mMoney = getIntent().getIntExtra("money", 0);
        // Every launch starts an order fetch immediately, so no user action is needed before
        // paying.
        onNext(mMoney);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, so later reads do not see the stale
        // launch extras.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * The dialog is not cancelable by back or outside touch, so only dismissProgressDialog removes
     * it; a second call without dismissing first would overwrite the reference and leave the old
     * dialog showing.
     */
    private void showProgressDialog(int pResId) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(pResId));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void onNext(final int pMoney) {
        int networkState = Util.getNetWorkState(this);
        // A state of 0 is treated as offline: the user gets a toast and the method returns without
        // closing the screen or reporting a result.
        if (networkState == 0) {
            Util.showToast(this, R.string.payment_get_order_failed_network);
            return;
        }

        api.registerApp("YOUR_WECHAT_APP_ID");
        // Clears any earlier dialog before a new one replaces the reference.
        dismissProgressDialog();
        // Showing a dialog on a finishing activity would fail to attach a window, so the dialog is
        // skipped in that case.
        if (!WXPayEntryActivity.this.isFinishing()) {
            showProgressDialog(R.string.payment_getting_order);
        }
        PayApi.getOrder(ServerConfig.HTTP_CHARGE_API.value(),
                HttpRequestFormer.getChargeInfo(100, miRoomId, 22, 0),
                new HttpCallback<WxPayBean>(WxPayBean.class) {
                    @Override
                    protected void onHttpFailure(Throwable pThrowable, int pErrorCode) {
                        // Every transport failure is reported with the fixed code 103, whatever
                        // pErrorCode was.
                        dismissProgressDialog();
                        setPayFailed(103);
                    }
                    @Override
                    protected void onHttpSuccess(Response pResponse, WxPayBean pData) {
                        dismissProgressDialog();
                        int code = pData.getTagCode();
                        // A tag code of 0 means the server built an order; any other code is
                        // passed unchanged to setPayFailed.
                        if (code == 0) {
                            PayReq payReq = new PayReq();
                            payReq.appId = pData.getAppid();
                            payReq.partnerId = pData.getPartnerid();

                            payReq.prepayId = pData.getPrepayid();
                            payReq.packageValue = pData.getmPackage();
                            payReq.timeStamp = pData.getTimestamp();
                            payReq.sign = pData.getSign();
                            payReq.nonceStr = pData.getNoncestr();
                            // The user id travels with the request as text.
                            payReq.extData = KKPay.getUserId() + "";
                            // Without a prepay id WeChat cannot start a payment, so the attempt is
                            // ended as a failure here instead of being sent.
                            if (payReq.prepayId == null) {
                                LogUtil.e(TAG, "getOrder failed payReq.prepayId == null");
                                Util.showToast(WXPayEntryActivity.this, R.string.payment_get_order_failed);
                                setPayResult(false);
                                return;
                            }
                            // Opens the WeChat payment; its result comes back later through
                            // handleIntent and onResp, not from this call.
                            api.sendReq(payReq);
                        } else {
                            LogUtil.e(TAG, "getOrder failed code->" + code);
                            setPayFailed(code);
                        }
                    }
                });
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming WeChat requests are only logged.
        LogUtil.i(TAG, "wechat requeest!");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "pay result!---resp.errCode" + resp.errCode);

        // 5: pay response type
        if (resp.getType() == 5) {
            // ERR_OK reports success, auth denied and unknown codes report failure (unknown ones
            // also show a toast), and other response types are ignored.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    setPayResult(true);
                    LogUtil.i(TAG, "pay is success，ref money");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i(TAG, "user cancel");
                    // Cancelling only closes the screen; no pay result is set on this path.
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i(TAG, "auth denide error");
                    setPayResult(false);
                    break;
                default:
                    Log.i(TAG, "other error!");
                    Util.showToast(this, getString(R.string.payment_unknown_error));
                    setPayResult(false);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
