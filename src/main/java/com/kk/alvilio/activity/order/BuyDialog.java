/*
 * Bottom sheet with full screen width that offers payment options and passes the chosen option
 * code to an OnChoosePayMethodListener. In onCreate, initValues sizes the window, initView finds
 * the rows and sets their visibility, and initListener wires taps; this order matters because the
 * listeners use the views found in initView. With allVisible every row is shown; otherwise the
 * transfer option is hidden and other rows are turned on by the distributor's account types. The
 * bank transfer row, unlike the others, opens PayInfoActivity itself and closes the dialog.
 */
package com.kk.alvilio.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.Callback;
import com.alvilio.baselibs.model.bean.GetDistributorAccountInfo;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 购买支付dialog
 */

public class BuyDialog extends BaseDialog {

    private static final int ALIPAY = 0;
    private static final int WXPAY = 1;
    private static final int ICPCPAY = 2;
    /**
     * Passed to choose when the tokio row is tapped; it is public, unlike the other three codes.
     */
    public static final int PAY_TOKIO = 3;

    private Context context;
    private int money;
    private GetDistributorAccountInfo distributorAccountInfo;
    /**
     * True shows every payment row; false shows only rows matching the distributor's account
     * types.
     */
    private boolean allVisible;
    private Callback callback;

    private RelativeLayout cancleLayout;            //取消图标
    private RelativeLayout alipayLayout;            //支付宝支付图标
    private RelativeLayout wxpayLayout;             //微信支付图标
    private TextView titleView;                     //标题
    private RelativeLayout lineLayout;              //网银支付图标
    private LinearLayout alipayLlayout;
    private LinearLayout wxpayLlayout;
    private LinearLayout icpcLayout;
    private LinearLayout tokioLayout;               //tokio支付

    /**
     * 选择支付方式接口
     */
    public interface OnChoosePayMethodListener {
        /**
         * 选择支付方式
         *
         * @param type 0=支付宝，1微信，2网银转账
         */
        void choose(int type);
    }

    /**
     * Must be set before the user taps a payment row, since the click handlers call it without a
     * null check.
     */
    private OnChoosePayMethodListener listener;

    public void setOnChoosePayMethodListener(OnChoosePayMethodListener listener) {
        this.listener = listener;
    }

    public BuyDialog(Context context, int money, GetDistributorAccountInfo distributorAccountInfo, boolean allVisible) {
        super(context, R.style.Theme_Dialog2);
        this.context = context;
        this.money = money;
        this.distributorAccountInfo = distributorAccountInfo;
        this.allVisible = allVisible;
    }

    /**
     * This form leaves distributorAccountInfo null and allVisible false, so setLayoutsVisible
     * hides the transfer row and returns early, leaving the other rows as the layout defines them.
     */
    public BuyDialog(Context context, Callback callback, int money) {
        super(context, R.style.Theme_Dialog2);
        this.money = money;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_dialog);
        initValues();
        initView();
        initListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        cancleLayout = (RelativeLayout) findViewById(R.id.layout_buy_dialog_dismiss);
        alipayLayout = (RelativeLayout) findViewById(R.id.layout_buy_dialog_alipay);
        wxpayLayout = (RelativeLayout) findViewById(R.id.layout_buy_dialog_wxpay);
        titleView = (TextView) findViewById(R.id.text_buy_dialog_title);
        lineLayout = (RelativeLayout) findViewById(R.id.layout_buy_dialog_line);
        alipayLlayout = (LinearLayout) findViewById(R.id.layout_alipay);
        wxpayLlayout = (LinearLayout) findViewById(R.id.layout_wxpay);
        icpcLayout = (LinearLayout) findViewById(R.id.layout_icpc);
        tokioLayout = (LinearLayout) findViewById(R.id.layout_alipay_tokio);
        setLayoutsVisible();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // The payment rows only report a code; closing the dialog is left to the listener.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.choose(ALIPAY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        wxpayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.choose(WXPAY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        icpcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.choose(ICPCPAY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        cancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The bank transfer row handles payment here instead of through the listener; isAccount is
        // the inverse of allVisible, and the account info may be null when the second constructor
        // was used.
        lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Stays in the dialog's Context, so a Context that is not an Activity may need a
                // new task flag to start this.
                Intent intent = new Intent(context, PayInfoActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("isAccount", !allVisible);
                intent.putExtra("AccountInfosBean", distributorAccountInfo);
                context.startActivity(intent);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        
        //tokio
        tokioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.choose(PAY_TOKIO);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    /**
     * 初始化值
     */
    private void initValues() {
        // Runs after setContentView, so getWindow returns the dialog's window, which is stretched
        // to the display width and anchored to the bottom.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);
    }

    /**
     * 设置所有控件是否可见
     */
    public void setLayoutsVisible() {
        // Must run after initView has assigned the views; called earlier they are still null.
        if (allVisible) {
            lineLayout.setVisibility(View.VISIBLE);
            alipayLlayout.setVisibility(View.VISIBLE);
            wxpayLlayout.setVisibility(View.VISIBLE);
            icpcLayout.setVisibility(View.VISIBLE);
            tokioLayout.setVisibility(View.VISIBLE);
        } else {
            // In this branch rows are only ever made visible, so any row not matched keeps the
            // visibility set in the layout.
            icpcLayout.setVisibility(View.GONE);
            if (distributorAccountInfo == null) return;
            if (distributorAccountInfo.getAccountInfos() == null) return;
            // Type 1 shows the bank row, 2 shows both alipay and tokio, 3 shows wechat, and other
            // types are ignored. For types [2, 3] alipay, tokio and wechat appear and the bank row
            // keeps its layout default.
            for (int i = 0; i < distributorAccountInfo.getAccountInfos().size(); i++) {
                if (distributorAccountInfo.getAccountInfos().get(i).getAccountType() == 1)
                    lineLayout.setVisibility(View.VISIBLE);
                else if (distributorAccountInfo.getAccountInfos().get(i).getAccountType() == 2) {
                    alipayLlayout.setVisibility(View.VISIBLE);
                    tokioLayout.setVisibility(View.VISIBLE);
                } else if (distributorAccountInfo.getAccountInfos().get(i).getAccountType() == 3)
                    wxpayLlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
