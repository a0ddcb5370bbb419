/*
 * Loads one order's details by the orderId extra and fills the screen with its status title,
 * package name, price, end time, the lesson periods list and the trade records list. initExtras
 * reads the intent extras before initData posts the detail request, and the callback passes the
 * order to setContent, which does all of the layout work. The type extra decides whether trade
 * records appear at all, and the order's own status chooses between refund rows and payment rows.
 * The agreement link is visible only when agreementUrl is non-empty, and tapping it opens
 * WebActivity on that address.
 */
package com.kk.alvilio.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.BuyPeriodsListBean;
import com.alvilio.baselibs.model.bean.GetStudentOrderDetailGsonBean;
import com.alvilio.baselibs.model.enums.OrderStatus;
import com.alvilio.baselibs.utils.DateUtils;

import okhttp3.Call;

/**
 * 订单详情. Started from the order lists with the extras orderId, type ("no_pay" for an order
 * waiting for payment, "have_compeleted" for the rest) and, for the latter, agreementUrl.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.text_toolbar_back)
    TextView backView;
    @BindView(R.id.text_order_details_name)
    TextView nameView;
    @BindView(R.id.text_order_details_price)
    TextView priceView;
    @BindView(R.id.recycler_details_period_details)
    RecyclerView periodRecyclerView;
    @BindView(R.id.text_details_time)
    TextView timeView;
    @BindView(R.id.recycler_details_trade_detail)
    RecyclerView tradeRecyclerView;
    @BindView(R.id.text_title)
    TextView titleView;
    @BindView(R.id.text_order_details_protocol)
    TextView textView;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout containerLayout;
    @BindView(R.id.layout_end)
    RelativeLayout endLayout;

    /**
     * The one type value that hides the trade records; any other value, null included, is treated
     * as an order that has been paid.
     */
    private static final String TYPE_NO_PAY = "no_pay";

    private String orderId;
    private String type;
    private String agreementUrl;

    public OrderDetailsActivity() {
        super(R.layout.activity_order_details);
    }

    @Override
    protected void initHead() {
        centerView.setText(ResourceUtil.getString(R.string.order_details_title));
    }

    @Override
    protected void initExtras() {
        // Passed unchecked into the detail request; a missing extra leaves orderId null.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        agreementUrl = getIntent().getStringExtra("agreementUrl");
        // only a paid order comes with its agreement
        textView.setVisibility(TextUtils.isEmpty(agreementUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getStudentOrderDetails(orderId),
                new ModelCallBack<GetStudentOrderDetailGsonBean>() {
                    @Override
                    public void onSuccess(GetStudentOrderDetailGsonBean response) {
                        // Only a "00000000" tag code with a non-null detail fills the screen; any
                        // other answer leaves the layout untouched and shows no message.
                        if (TextUtils.equals("00000000", response.getTagCode()) && response.getBuyPeriodsDetail() != null) {
                            setContent(response.getBuyPeriodsDetail());
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Both the failure and the error callbacks show the same net_not_work
                        // toast and leave the screen empty.
                        Util.showToast(OrderDetailsActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(OrderDetailsActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void setContent(BuyPeriodsListBean order) {
        // 订单状态, worded as in the order lists
        if (order.getPayType() == 2 && order.getStatus() == 0) {
            // An order with payType 2 and status 0 gets the deposit_to_be_paid text instead of the
            // status enum's text.
            titleView.setText(ResourceUtil.getString(R.string.deposit_to_be_paid));
        } else {
            // Every other order shows the toString of the OrderStatus that valueof maps its status
            // to.
            titleView.setText(OrderStatus.valueof(order.getStatus()).toString());
        }
        nameView.setText(order.getPackageName() != null ? order.getPackageName() : "");
        // The amount is appended after "¥ " in its plain string form, so an amount of 1200 shows
        // as "¥ 1200".
        priceView.setText("¥ " + order.getPackageAmount());
        // A null end time hides the whole end-time row instead of leaving an empty label.
        if (order.getEndTime() != null) {
            timeView.setText(DateUtils.getDateToString2(order.getEndTime()));
            endLayout.setVisibility(View.VISIBLE);
        } else {
            endLayout.setVisibility(View.GONE);
        }

        // 课时: rows here open nothing
        if (order.getPeriodDetail() != null && order.getPeriodDetail().size() > 0) {
            periodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is given the whole order as well as its periods; the false flag is the
            // one the rows-open-nothing note refers to.
            PeriodDetailAdapter periodDetailAdapter = new PeriodDetailAdapter(order, this, false);
            periodRecyclerView.setAdapter(periodDetailAdapter);
            periodDetailAdapter.appendData(order.getPeriodDetail());
            periodRecyclerView.setVisibility(View.VISIBLE);
        } else {
            periodRecyclerView.setVisibility(View.GONE);
        }

        // 交易记录: none before the first payment; refunds for a refunded order, else the payments
        if (TYPE_NO_PAY.equals(type)) {
            // Returning here skips the creation time and both trade adapters, since an unpaid
            // order has no records to list.
            tradeRecyclerView.setVisibility(View.GONE);
            return;
        }
        // The creation time is formatted once and handed to whichever adapter is used below.
        String xiadanTime = DateUtils.getLongToString(order.getCreateTime());
        tradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The refund adapter is picked only when the status equals the TUIKUAN tag; every other
        // status uses the payment adapter.
        if (order.getStatus() == OrderStatus.TUIKUAN.getTag()) {
            RefundDetailAdapter refundDetailAdapter = new RefundDetailAdapter();
            tradeRecyclerView.setAdapter(refundDetailAdapter);
            refundDetailAdapter.initData(false, xiadanTime, order);
            // Both adapters are fed the same getPayDetail list and differ only in how they render
            // it.
            refundDetailAdapter.appendData(order.getPayDetail());
        } else {
            TradeDetailAdapter tradeDetailAdapter = new TradeDetailAdapter();
            tradeRecyclerView.setAdapter(tradeDetailAdapter);
            tradeDetailAdapter.initData(false, xiadanTime, order, this);
            tradeDetailAdapter.appendData(order.getPayDetail());
        }
        tradeRecyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_order_details_protocol)
    void enterWebActivity() {
        // Reached only when the link is visible, which initExtras allows only for a non-empty
        // agreementUrl.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("INTENT_KEY_HTML_TITLE", ResourceUtil.getString(R.string.html_agreement));
        intent.putExtra("INTENT_KEY_HTML_URL", agreementUrl);
        startActivity(intent);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }
}
