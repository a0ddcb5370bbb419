/*
 * Places a bank-card order with the charge server as soon as the screen opens. The room id and
 * amount from the intent go into the request, and a blocking progress dialog covers the wait. The
 * result goes back through BasePaymentActivity's setPayFailed or setPayResult from the HTTP
 * callback. The back button only finishes the screen.
 */
package com.galmeto.pay.unionpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmeto.pay.kkpaylib.PaymentConst;
import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.bean.BaseBean;
import com.galmeto.pay.kkpaylib.net.HttpCallback;
import com.galmeto.pay.kkpaylib.net.PayApi;
import com.galmeto.pay.kkpaylib.net.api.HttpRequestFormer;
import com.galmeto.pay.kkpaylib.net.api.ServerConfig;
import com.galmeto.pay.kkpaylib.payments.BasePaymentActivity;
import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.galmeto.pay.kkpaylib.utils.Util;

import retrofit2.Response;

/**
 * @brief 银联支付服务 (bank cards). Places the order with the pay server; paying it needs the
 * UnionPay payment control, which is not part of this app, so a run ends without a payment.
 */
public class UnionPayActivity extends BasePaymentActivity {

    private static final String TAG = UnionPayActivity.class.getSimpleName();

    /**
     * paymentMode of a UnionPay order (支付宝：4；银联：9；微信：15).
     */
    private static final int PAY_MODE_UNIONPAY = 9;

    /**
     * Room and amount read once in onCreate; both default to 0 when the extra is absent.
     */
    private long miRoomId;

    private int mMoney;

    private ProgressDialog mProgressDialog;

    /**
     * The order request starts straight from onCreate, with no user action in between.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_charging_layout);

        ((TextView) findViewById(R.id.kk_title_text)).setText(R.string.kk_give_money);
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        miRoomId = getIntent().getLongExtra(PaymentConst.ROOM_ID, 0);
        mMoney = getIntent().getIntExtra(PaymentConst.KEY_MONEY, 0);
        onNext(mMoney);
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void onNext(int pMoney) {
        // State 0 means no network: only a toast is shown, no order is requested and no pay result
        // is set here.
        if (Util.getNetWorkState(this) == 0) {
            Util.showToast(this, R.string.payment_get_order_failed_network);
            return;
        }
        // Kept in a field so that either HTTP callback can dismiss it; it cannot be cancelled, so
        // the user waits for the answer.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.payment_getting_order));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        PayApi.getOrder(ServerConfig.HTTP_CHARGE_API.value(),
                HttpRequestFormer.getUnionPayOrder(pMoney, miRoomId, PAY_MODE_UNIONPAY, 0),
                new HttpCallback<BaseBean>(BaseBean.class) {
                    @Override
                    protected void onHttpFailure(Throwable pThrowable, int pErrorCode) {
                        // A transport failure is reported with the fixed code 103, not with
                        // pErrorCode.
                        dismissProgressDialog();
                        setPayFailed(103);
                    }

                    @Override
                    protected void onHttpSuccess(Response pResponse, BaseBean pData) {
                        dismissProgressDialog();
                        // TagCode 0 means the server created the order; any other value is passed
                        // on as the failure code, e.g. 5 gives setPayFailed(5).
                        int code = pData.getTagCode();
                        if (code != 0) {
                            LogUtil.e(TAG, "getOrder failed code->" + code);
                            setPayFailed(code);
                            return;
                        }
                        // Even a created order ends here as a failed payment, after the toast.
                        Util.showToast(UnionPayActivity.this, R.string.unionpay_not_available);
                        setPayResult(false);
                    }
                });
    }
}
