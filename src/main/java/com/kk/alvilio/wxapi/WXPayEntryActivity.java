/*
 * Shows the outcome of a WeChat payment. onCreate builds the screen, creates the WeChat API object
 * and passes the launching intent to handleIntent, which calls back onReq or onResp on this
 * activity. onNewIntent does the same for an intent delivered to the running instance, relying on
 * api from onCreate. onResp updates resultView and, on success, posts two refresh events on the
 * default EventBus.
 */
package com.kk.alvilio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventPayFragmentBean;
import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.alvilio.baselibs.model.event.EventOrder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页. WeChat hands the result of a payment to {package}.wxapi.WXPayEntryActivity;
 * this screen shows whether the payment was made and closes with its close button. Until WeChat reports a payment, it reads "not paid".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // 微信开放平台 AppID
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;
    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_charging_layout);
        resultView = (TextView) findViewById(R.id.kk_title_text);
        resultView.setText(R.string.wx_pay_result_not_paid);
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Created only after resultView is set, because the handleIntent call below may call
        // onResp, which writes to it.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls then return this newer intent instead of the one that launched
        // the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other kind are ignored and leave the shown text unchanged.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            resultView.setText(R.string.wx_pay_result_paid);
            // the paid order leaves the pay tab and shows its new status in the lists
            EventBus.getDefault().post(new EventPayFragmentBean(EventBusConfig.EVENT_REFRESH_PAY_FRAGMENT, true));
            EventBus.getDefault().post(new EventOrder(EventBusConfig.EVENT_REFRESH_ORDER, true));
        } else {
            // Any other code, a cancel included, shows "not paid" again, replacing an earlier
            // "paid" if a second response arrives.
            resultView.setText(R.string.wx_pay_result_not_paid);
        }
    }
}
