/*
 * Shows the first order from a student order list request and fills the pay screen with its name,
 * status, end time, period rows and payment details. It also works out the amount and order id to
 * pay. getContent loads the data and stores it in shared fields (buyPeriodsListBean, buyMoney,
 * orderId, toastTag and the distributor flags), which showBuyDialog reads later when the user taps
 * buy. Buying is allowed only after the protocol row has been toggled on, and the chosen pay
 * method is then posted as an EventPayBean on EventBus. The data reloads on the refresh button and
 * on a successful EVENT_REFRESH_PAY_FRAGMENT event, which the fragment can receive between
 * onCreate and onDestroy.
 */
package com.kk.alvilio.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventPayBean;
import com.kk.http.event.EventPayFragmentBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.DividerItemDecoration;
import com.alvilio.baselibs.model.bean.BuyPeriodsListBean;
import com.alvilio.baselibs.model.bean.GetDistributorAccountInfo;
import com.alvilio.baselibs.model.bean.GetStudentOrderListGsonBean;
import com.alvilio.baselibs.model.bean.TradeDetailBean;
import com.alvilio.baselibs.model.enums.OrderStatus;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.NetUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayFragment extends BaseFragment {
    @BindView(R.id.layout_pay_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.text_pay_buy_money)
    TextView buyMoneyTextView;
    @BindView(R.id.layout_content)
    RelativeLayout centerLayout;
    @BindView(R.id.layout_pay_check_buy)
    RelativeLayout checkBuyLayout;
    @BindView(R.id.layout_pay_content)
    LinearLayout contentLayout;
    @BindView(R.id.image_no_subject)
    ImageView emptyImageView;
    @BindView(R.id.layout_no_subject_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.text_no_subject_content)
    TextView emptyTextView;
    @BindView(R.id.layout_end)
    RelativeLayout endLayout;
    @BindView(R.id.text_pay_end_time)
    TextView endTimeTextView;
    @BindView(R.id.layout_404)
    LinearLayout layout404;
    @BindView(R.id.text_pay_money)
    TextView moneyTextView;
    @BindView(R.id.text_pay_money_title)
    TextView moneyTitleTextView;
    @BindView(R.id.text_pay_name)
    TextView nameTextView;
    @BindView(R.id.image_pay_protocol)
    ImageView protocolImageView;
    @BindView(R.id.text_pay_protocol)
    TextView protocolTextView;
    @BindView(R.id.recycler_pay_period_details)
    RecyclerView recyclerView;
    @BindView(R.id.text_refresh)
    TextView refreshTextView;
    @BindView(R.id.text_pay_status)
    TextView statusTextView;
    @BindView(R.id.recycler_pay_trade_detail)
    RecyclerView tradeDetailRecyclerView;
    @BindView(R.id.layout_pay_xieyi)
    LinearLayout xieyiLayout;
    /**
     * These method codes are compared in showBuyDialog against the value BuyDialog reports; a
     * fourth value, 3, is checked inline there.
     */
    private final static int ALIPAY = 0;//支付宝支付
    private final static int WXPAY = 1;//微信支付
    private final static int ICPCPAY = 2;//icpc支付
    /**
     * It is handed to both BuyDialog and EventPayBean. getContent sets it from the package amount
     * or from a payDetail entry, and it keeps its value from the previous load when no branch
     * assigns it.
     */
    private int buyMoney = 0;//支付金额
    private BuyDialog buyDialog;
    private GetDistributorAccountInfo distributorAccountInfo;
    /**
     * ONE_PAY_WAY is the tradeType picked when the order status is 0, and OTHER_PAY_WAY is the one
     * picked when the status is 1.
     */
    private final static int ONE_PAY_WAY = 1;//单独支付
    private final static int OTHER_PAY_WAY = 2;
    /**
     * Status, page number and page size sent with the order list request; only the first returned
     * entry is ever shown.
     */
    private final static int VALUE_STATUS = 4;
    private final static int VALUE_PAGENUM = 1;
    private final static int VALUE_PAGESIZE = 10;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration tradeDetailDecoration;
    /**
     * First entry of the last successful list. It is null until then, and it is not cleared when a
     * later load fails or returns no entries.
     */
    private BuyPeriodsListBean buyPeriodsListBean;
    /**
     * Id posted for payment: the parent order id for payType 1, otherwise the childOrderId of the
     * matching payDetail entry.
     */
    private String orderId = "";
    private IWXAPI api;
    /**
     * Flipped by clickProtocolLayout; showBuyDialog refuses to open while it is false.
     */
    private boolean isReadProtocol = false;
    /**
     * True when the loaded order has orderType 4; it decides whether BuyDialog gets
     * distributorAccountInfo or null.
     */
    private boolean isDistributorAccountInfo = false;
    /**
     * Forwarded in EventPayBean. It is true only when a status 1 order had a payDetail entry with
     * tradeType OTHER_PAY_WAY, and false on the other paths that set orderId.
     */
    boolean toastTag = false;

    public PayFragment() {
        super(R.layout.fragment_pay);

    }

    @Override
    protected void initHead() {
        // Sets the empty-state text and picture used when no order is found.
        emptyTextView.setText(getResources().getString(R.string.no_order));
        emptyImageView.setImageResource(R.drawable.unite_empty_order);
        emptyTextView.setText(ResourceUtil.getString(R.string.no_order));
        emptyImageView.setImageResource(R.drawable.unite_empty_order);
    }

    @Override
    protected void initContent() {
        getContent();
    }

    /**
     * Checks connectivity first. With no network it hides the content area and shows the 404
     * layout without sending any request. Otherwise it shows the content area, hides the 404 and
     * empty layouts and posts the list request, whose callback either fills the views or shows the
     * empty layout.
     */
    private void getContent() {
        if (NetUtils.getNetworkState(getActivity()) != Util.NET_TYPE_NONE) {
            centerLayout.setVisibility(View.VISIBLE);
            layout404.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
//          无网络显示404，请求成功显示emptylayout
            OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getStudentOrderList(VALUE_STATUS, VALUE_PAGENUM, VALUE_PAGESIZE), new ModelCallBack<GetStudentOrderListGsonBean>() {
                @Override
                public void onSuccess(GetStudentOrderListGsonBean getStudentOrderListGsonBean) {
                    // Any other tag code leaves the screen as it was set before the request:
                    // content visible, empty layout hidden, and the previous order's values still
                    // in the views and fields.
                    if (TextUtils.equals("00000000", getStudentOrderListGsonBean.getTagCode())) {
                        if (getStudentOrderListGsonBean.getBuyPeriodsList() != null && getStudentOrderListGsonBean.getBuyPeriodsList().size() > 0) {
                            bottomLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.VISIBLE);
                            xieyiLayout.setVisibility(View.VISIBLE);
                            // Only index 0 is used; any further entries in the page are ignored.
                            buyPeriodsListBean = getStudentOrderListGsonBean.getBuyPeriodsList().get(0);
                            if (buyPeriodsListBean != null) {
                                if (buyPeriodsListBean.getPackageName() != null) {
                                    nameTextView.setText(buyPeriodsListBean.getPackageName());
                                } else {
                                    nameTextView.setText("");
                                }
//                            分销
                                if (buyPeriodsListBean.getOrderType() == 4) {
                                    isDistributorAccountInfo = true;
                                    getDistributorAccountInfo();
                                } else {
                                    isDistributorAccountInfo = false;
                                }
//                            订单状态
                                if (buyPeriodsListBean.getPayType() == 2) {
                                    if (buyPeriodsListBean.getStatus() == 0) {
                                        statusTextView.setText(ResourceUtil.getString(R.string.deposit_to_be_paid));
                                    } else {
                                        statusTextView.setText(OrderStatus.valueof(buyPeriodsListBean.getStatus()).toString());
                                    }
                                } else {
                                    statusTextView.setText(OrderStatus.valueof(buyPeriodsListBean.getStatus()).toString());

                                }
//                            结束时间
                                if (buyPeriodsListBean.getEndTime() != null) {
                                    endTimeTextView.setText(DateUtils.getDateToString2(buyPeriodsListBean.getEndTime()));
                                    endLayout.setVisibility(View.VISIBLE);
                                } else {
                                    endLayout.setVisibility(View.GONE);
                                }
//                            课时细节
                                if (buyPeriodsListBean.getPeriodDetail() != null && buyPeriodsListBean.getPeriodDetail().size() > 0) {
                                    // A new adapter is built on each load, so appending the
                                    // details does not add to rows left from an earlier load.
                                    layoutManager = new LinearLayoutManager(getActivity());
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(layoutManager);
                                    PeriodDetailAdapter periodDetailAdapter = new PeriodDetailAdapter(buyPeriodsListBean, getActivity(), true);
                                    recyclerView.setAdapter(periodDetailAdapter);
                                    periodDetailAdapter.appendData(buyPeriodsListBean.getPeriodDetail());
                                    periodDetailAdapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                }
//                            支付金额
                                if (buyPeriodsListBean.getPayType() == 1) {
                                    moneyTitleTextView.setText(ResourceUtil.getString(R.string.pay_title));
                                    moneyTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                                } else if (buyPeriodsListBean.getPayType() == 2) {
                                    moneyTitleTextView.setText(ResourceUtil.getString(R.string.amount_of_set_meal));
                                    moneyTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));

                                }
                                // Shows the package amount for every payType; for example, an
                                // amount of 1200 gives "¥ 1200".
                                moneyTextView.setText("¥ " + buyPeriodsListBean.getPackageAmount());
//                            交易详情
                                if (buyPeriodsListBean.getPayType() == 2) {
                                    if (buyPeriodsListBean.getPayDetail() != null && buyPeriodsListBean.getPayDetail().size() > 0) {
                                        tradeDetailRecyclerView.setVisibility(View.VISIBLE);
                                        // A fresh LayoutManager is needed because one instance can
                                        // be attached to only one RecyclerView. The field now
                                        // points at this one, while the period list keeps its own.
                                        layoutManager = new LinearLayoutManager(getActivity());
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        // Removes the divider added by the previous load, so
                                        // repeated reloads do not stack dividers on the same list.
                                        if (tradeDetailDecoration != null) {
                                            tradeDetailRecyclerView.removeItemDecoration(tradeDetailDecoration);
                                        }
                                        tradeDetailDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.devide_line_white_10, 0);
                                        tradeDetailRecyclerView.addItemDecoration(tradeDetailDecoration);
                                        tradeDetailRecyclerView.setLayoutManager(layoutManager);
                                        MoneyAdapter moneyAdapter = new MoneyAdapter(buyPeriodsListBean);
                                        tradeDetailRecyclerView.setAdapter(moneyAdapter);
                                        moneyAdapter.appendData(buyPeriodsListBean.getPayDetail(), getActivity());
                                        moneyAdapter.notifyDataSetChanged();
                                    } else {
                                        tradeDetailRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    tradeDetailRecyclerView.setVisibility(View.GONE);
                                }
//                            购买金额
                                if (buyPeriodsListBean.getPayType() == 1) {
                                    buyMoneyTextView.setText(buyPeriodsListBean.getPackageAmount() + "");
                                    buyMoney = buyPeriodsListBean.getPackageAmount();
                                } else if (buyPeriodsListBean.getPayType() == 2) {
                                    if (buyPeriodsListBean.getPayDetail() != null && buyPeriodsListBean.getPayDetail().size() > 0) {
                                        for (int i = 0; i < buyPeriodsListBean.getPayDetail().size(); i++) {
                                            if (buyPeriodsListBean.getStatus() == 0) {
                                                if (buyPeriodsListBean.getPayDetail().get(i).getTradeType() == ONE_PAY_WAY) {
                                                    buyMoneyTextView.setText(buyPeriodsListBean.getPayDetail().get(i).getAmount() + "");
                                                    buyMoney = buyPeriodsListBean.getPayDetail().get(i).getAmount();
                                                }
                                            } else if (buyPeriodsListBean.getStatus() == 1) {
                                                if (buyPeriodsListBean.getPayDetail().get(i).getTradeType() == OTHER_PAY_WAY) {
                                                    buyMoneyTextView.setText(buyPeriodsListBean.getPayDetail().get(i).getAmount() + "");
                                                    buyMoney = buyPeriodsListBean.getPayDetail().get(i).getAmount();
                                                }
                                            }
                                        }

                                    }
                                }
//                            订单号
                                if (buyPeriodsListBean.getPayType() == 1) {
                                    orderId = buyPeriodsListBean.getOrderId();
                                    toastTag = false;
                                } else {
                                    if (buyPeriodsListBean.getPayDetail() != null && buyPeriodsListBean.getPayDetail().size() > 0) {
                                        for (int i = 0; i < buyPeriodsListBean.getPayDetail().size(); i++) {
                                            if (buyPeriodsListBean.getStatus() == 0) {
                                                if (buyPeriodsListBean.getPayDetail().get(i).getTradeType() == ONE_PAY_WAY) {
                                                    orderId = buyPeriodsListBean.getPayDetail().get(i).getChildOrderId();
                                                    toastTag = false;
                                                }
                                            } else if (buyPeriodsListBean.getStatus() == 1) {
                                                if (buyPeriodsListBean.getPayDetail().get(i).getTradeType() == OTHER_PAY_WAY) {
                                                    orderId = buyPeriodsListBean.getPayDetail().get(i).getChildOrderId();
                                                    // toastTag becomes true only on this status 1 path.
                                                    toastTag = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty or missing list hides the order, protocol and buy rows and
                            // shows the empty layout.
                            setEmptyView(true);
                            xieyiLayout.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure() {
                    // A failed request hides the same rows as an empty list and also shows the
                    // net_not_work toast.
                    setEmptyView(true);
                    xieyiLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);

                }

                @Override
                public void onError(Call call, Exception e) {
                    // Errors reported with the call and exception are handled the same way as
                    // onFailure.
                    setEmptyView(true);
                    xieyiLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }

            });
        } else {
            centerLayout.setVisibility(View.GONE);
            layout404.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 公司分销账户信息
     */
    private void getDistributorAccountInfo() {

        // Stores the result in distributorAccountInfo only when the tag code matches. On any other
        // code, failure or error the field keeps its earlier value, which is null if no lookup has
        // succeeded.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getDistributorAccountInfo(), new ModelCallBack<GetDistributorAccountInfo>() {
            @Override
            public void onSuccess(GetDistributorAccountInfo getDistributorAccountInfo) {
                if (TextUtils.equals("00000000", getDistributorAccountInfo.getTagCode())) {
                    distributorAccountInfo = getDistributorAccountInfo;
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void initLogic() {
        // The refresh button reruns getContent, including its network check.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContent();
            }
        });

//      跳转订单详情界面
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens order details only for a loaded order whose status is not 0; taps on a
                // status 0 order do nothing. WAIT_PAY opens it as no_pay, and any other status
                // opens it as have_compeleted and also passes agreementUrl.
                if (buyPeriodsListBean != null) {
                    if (buyPeriodsListBean.getStatus() != 0) {
//                        待支付
                        if (buyPeriodsListBean.getStatus() == OrderStatus.WAIT_PAY.getTag()) {
                            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                            intent.putExtra("orderId", buyPeriodsListBean.getOrderId());
                            intent.putExtra("type", "no_pay");
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                            intent.putExtra("orderId", buyPeriodsListBean.getOrderId());
                            intent.putExtra("agreementUrl", buyPeriodsListBean.getAgreementUrl());
                            intent.putExtra("type", "have_compeleted");
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        protocolTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//进入购买协议web
                CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
                    @Override
                    public void onConfigMsgCallBack(JSONObject config) {
                        try {
                            if (config != null && config.get("agreement") != null) {
                                JSONObject jsonObject = new JSONObject((String) config.get("agreement"));
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("INTENT_KEY_HTML_TITLE", ResourceUtil.getString(R.string.html_agreement));
                                if (jsonObject.get("agreementUrl") != null) {
                                    intent.putExtra("INTENT_KEY_HTML_URL", (String) jsonObject.get("agreementUrl"));
                                }
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });


    }

    @OnClick(R.id.layout_pay_check_buy)
    void showBuyDialog() {
        // Needs the protocol toggle on; otherwise it shows the agree_agreement toast. A new
        // BuyDialog is built on each tap with the current buyMoney: distributor orders get
        // distributorAccountInfo and false, all others get null and true.
        if (isReadProtocol) {
            if (isDistributorAccountInfo) {
//           需要分销选项按钮
                buyDialog = new BuyDialog(getActivity(), buyMoney, distributorAccountInfo, false);
            } else {
//           不需要分销选项按钮
                buyDialog = new BuyDialog(getActivity(), buyMoney, null, true);
            }
            buyDialog.setOnChoosePayMethodListener(new BuyDialog.OnChoosePayMethodListener() {
                @Override
                public void choose(int method) {
                    // Each handled method dismisses the dialog and posts an EventPayBean with its
                    // event code, true, the chosen orderId, buyMoney, toastTag and the parent
                    // order id. A value outside 0 to 3 leaves the dialog open and posts nothing.
                    if (method == ALIPAY) {
                        buyDialog.dismiss();
                        EventBus.getDefault().post(new EventPayBean(EventBusConfig.EVENT_ALIPAY, true, orderId, buyMoney, toastTag, buyPeriodsListBean.getOrderId()));
                    } else if (method == WXPAY) {
                        buyDialog.dismiss();
                        EventBus.getDefault().post(new EventPayBean(EventBusConfig.EVENT_WXPAY, true, orderId, buyMoney, toastTag, buyPeriodsListBean.getOrderId()));
                    } else if (method == ICPCPAY) {
                        buyDialog.dismiss();
                        EventBus.getDefault().post(new EventPayBean(EventBusConfig.EVENT_ICPC, true, orderId, buyMoney, toastTag, buyPeriodsListBean.getOrderId()));
                    } else if (method == 3) {
                        buyDialog.dismiss();
                        EventBus.getDefault().post(new EventPayBean(EventBusConfig.EVENT_PAY_TOKIO, true, orderId, buyMoney, toastTag, buyPeriodsListBean.getOrderId()));
                    }
                }
            });
            buyDialog.show();
        } else {
            Util.showToast(getActivity(), ResourceUtil.getString(R.string.agree_agreement), Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.layout_pay_xieyi)
    void clickProtocolLayout() {
        // Each tap flips the agreement flag and its check image together, so the image always
        // matches the flag.
        if (isReadProtocol) {
            protocolImageView.setImageResource(R.drawable.comment_condition_not);
            isReadProtocol = false;
        } else {
            protocolImageView.setImageResource(R.drawable.comment_condition_yes);
            isReadProtocol = true;
        }

    }

    private void setEmptyView(boolean show) {
        // Only ever shows the empty layout; passing false leaves its visibility unchanged, and
        // getContent hides it before each request.
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onMessage subscribed for the
        // fragment's whole lifetime, not only while its view is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventPayFragmentBean event) {
        // Only EVENT_REFRESH_PAY_FRAGMENT with success reloads the order. Other events are ignored.
        if (event.getCode() == EventBusConfig.EVENT_REFRESH_PAY_FRAGMENT && event.isSuccess()) {
            // The reload repeats the network check, so with no network this switches the screen to
            // the 404 layout.
            getContent();
        }
    }

}
