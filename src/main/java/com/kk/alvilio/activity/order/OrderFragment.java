/*
 * Shows a paged list of a student's orders for one status, loaded from a server request and
 * extended page by page as the user scrolls. newInstance stores the status in the fragment
 * arguments. initHead reads it back and registers with EventBus, initContent sets up the list and
 * makes the first request, and onDestroy unregisters. Each successful page is added to
 * dataAllList, and the adapter is then refilled from that whole list. Pull-to-refresh, the retry
 * text and a refresh event all reset to page 1 the same way, and with no network the list is
 * swapped for an error layout.
 */
package com.kk.alvilio.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventPayBean;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.DividerItemDecoration;
import com.alvilio.baselibs.model.bean.BuyPeriodsListBean;
import com.alvilio.baselibs.model.bean.GetStudentOrderListGsonBean;
import com.alvilio.baselibs.model.enums.OrderStatus;
import com.alvilio.baselibs.model.event.EventOrder;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.xrv_android)
    XRecyclerView recyclerView;
    @BindView(R.id.text_no_subject_content)
    TextView emptyTextView;
    @BindView(R.id.layout_no_subject_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.image_no_subject)
    ImageView emptyImageView;
    @BindView(R.id.layout_404)
    LinearLayout layout404;
    @BindView(R.id.text_refresh)
    TextView refreshTextView;

    private LinearLayoutManager layoutManager;
    private MyRecyclerAdapter adapter;
    /**
     * Holds the most recent page. A successful response replaces it with the response's own list,
     * so clearing it later clears that list object.
     */
    private List<BuyPeriodsListBean> dataList = new ArrayList<BuyPeriodsListBean>();

    /**
     * Every row loaded since the last reset to page 1. The adapter is refilled only from this
     * list, and its size is compared with the server total to stop load-more.
     */
    private List<BuyPeriodsListBean> dataAllList = new ArrayList<BuyPeriodsListBean>();

    private static final String KEY_STATUS = "status";
    /**
     * Order status filter sent with every request. It stays 0 when the arguments are missing or
     * lack the key.
     */
    private int status;
    /**
     * One-based page index. Load-more raises it before the request, and the failure paths lower it
     * again, but never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public OrderFragment() {
        super(R.layout.fragment_order);
    }

    /**
     * Putting the status in the arguments lets the framework restore it when it recreates the
     * fragment, and initHead reads it from there.
     */
    public static OrderFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initHead() {
        // Needed for onMessage to receive EventOrder posts. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt(KEY_STATUS, 0);
        }
        emptyTextView.setText(ResourceUtil.getString(R.string.no_order));
        emptyImageView.setImageResource(R.drawable.unite_empty_order);
    }

    @Override
    protected void initContent() {
        // Vertical manager for the outer order list. Each NormalViewHolder later assigns its own
        // managers to this same field.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // onRefresh restarts paging from page 1 with empty lists. onLoadMore moves on to the next
        // page and relies on the callback to append it.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both lists must be emptied before page 1 is loaded again. Otherwise the next
                // success would add page 1 on top of the old rows and show them twice.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                // No request is made while the cached user id is 0, so the cleared list stays
                // empty.
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getOrderList();
                }
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 are loaded, pageNum becomes 3 here. If that request
                // fails, the callback sets it back to 2.
                pageNum += 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getOrderList();
                }
            }
        });
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);


        // The first load runs without the user-id check that the refresh paths use.
        getOrderList();

    }

    /**
     * Requests the page given by pageNum for the current status, but only when a network is
     * present. First it hides the empty and error layouts so that only the list shows while
     * loading. The callback then merges the page into dataAllList, or rolls back pageNum on
     * failure.
     */
    private void getOrderList() {
        if (NetUtils.getNetworkState(getActivity()) != Util.NET_TYPE_NONE) {
            recyclerView.setVisibility(View.VISIBLE);
            layout404.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            // The request reads status, pageNum and pageSize at call time, so callers must set
            // pageNum before calling.
            OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getStudentOrderList(status, pageNum, pageSize),
                    new ModelCallBack<GetStudentOrderListGsonBean>() {
                        @Override
                        public void onSuccess(GetStudentOrderListGsonBean response) {
                            // Only this tag code counts as success. Any other code ends the
                            // loading state like a failed request.
                            if (response.getTagCode().equals("00000000")) {
                                //设置数据
                                if (response.getBuyPeriodsList() != null && response.getBuyPeriodsList().size() > 0) {
                                    // Example: with a server total of 23 and pageSize 10,
                                    // dataAllList grows to 10, 20 and then 23. At 23, which is not
                                    // below 23, noMoreLoading stops any further load-more.
                                    dataList = response.getBuyPeriodsList();
                                    if (dataList != null) {
                                        if (dataList.size() > 0) {
                                            recyclerView.refreshComplete();
                                            dataAllList.addAll(dataList);
                                            if (dataAllList.size() >= response.getTotal()) {
                                                recyclerView.noMoreLoading();
                                            }
                                            // The adapter is emptied and then given the whole
                                            // accumulated list, not just the new page. This keeps
                                            // rows in step with dataAllList. No footer row is
                                            // requested.
                                            adapter.initData(false);
                                            adapter.appendData(dataAllList);
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            setEmptyView(true);
                                        }
                                    } else {
                                        if (dataAllList != null && dataAllList.size() > 0) {

                                        } else {
                                            setEmptyView(true);
                                        }
                                    }
                                } else {
                                    // An empty or null list ends the loading state. With no rows
                                    // loaded, the adapter is emptied and the empty layout shown.
                                    recyclerView.refreshComplete();
                                    if (dataAllList.size() <= 0) {
                                        adapter.initData(false);
                                        setEmptyView(true);
                                    }
                                }
                            } else {
                                // Example: a load-more that moved pageNum from 2 to 3 and got
                                // another tag code goes back to 2. A first-page failure leaves it
                                // at 1.
                                if (pageNum > 1) {
                                    pageNum -= 1;
                                }
                                recyclerView.refreshComplete();
                            }

                        }

                        @Override
                        public void onFailure() {
                            // A failed request shows a toast and ends the loading state. A failed
                            // load-more lowers the page number again, so it is asked for once more.
                            if (pageNum > 1) {
                                pageNum -= 1;
                            }
                            recyclerView.refreshComplete();
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            if (pageNum > 1) {
                                pageNum -= 1;
                            }
                            recyclerView.refreshComplete();
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            // With no network, no request is sent and the error layout takes the list's place. Its
            // retry text starts the load again through initListener.
            recyclerView.setVisibility(View.GONE);
            layout404.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // The retry text repeats the pull-to-refresh reset: it clears both lists and returns to
        // page 1.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getOrderList();
                }
            }
        });
    }

    @Override
    protected void initLogic() {

    }

    /**
     * Only true changes anything. The empty layout is hidden again at the start of the next
     * request in getOrderList.
     */
    private void setEmptyView(boolean flag) {
        if (flag) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps its own row list of MyItemInfo entries, each tagged with a view type. Of those types,
     * onCreateViewHolder and onBindViewHolder handle only TYPE_NORMAL. Each insert or remove is
     * followed by a matching notify call so that RecyclerView stays in step with itemInfos.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_HEADER = 0x1000;//头部
        private final int TYPE_NORMAL = 0x2000;
        private final int TYPE_FOOTER = 0x3000;
        private final int TYPE_EMPTY = 0x4000;

        /**
         * needFooter decides whether appendData ends the rows with a footer. hasFooter records
         * that one is in place, so the next append removes it first.
         */
        private boolean needFooter = false;//是否需要底部提示项
        private boolean hasFooter = false;//是否已经添加了底部提示项

        private ArrayList<MyItemInfo> itemInfos;

        public MyRecyclerAdapter() {
            itemInfos = new ArrayList<>();
        }


        /**
         * Removes all rows and reports the old count as removed. It also resets the footer state,
         * so the next appendData starts from an empty list.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int count = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, count);
        }

        /**
         * Example: 10 normal rows plus a footer give size 11. start drops to 10 and the footer at
         * 10 is removed. Five new rows are inserted at positions 10 to 14, and if needFooter is
         * set a new footer lands at 15.
         */
        public void appendData(List<BuyPeriodsListBean> list) {
            int start = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(--start);
                notifyItemRemoved(start);//先去除底部提示项
            }

            int count = list.size();
            for (int i = 0; i < count; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, list.get(i)));
            }
            notifyItemRangeInserted(start, count);//插入新增的条目

            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);//添加底部提示项
                hasFooter = true;
            }
        }

        /**
         * Removes whatever row is last, so it needs a non-empty list whose last row is the footer.
         * hasFooter is left unchanged.
         */
        public void removeFooter() {
            int start = itemInfos.size();
            itemInfos.remove(--start);
            notifyItemRemoved(start);//去除底部提示项
        }

        /**
         * Puts one TYPE_EMPTY row at the end, taking out a trailing footer first.
         */
        public void appendEmptyView() {
            int start = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(--start);
                notifyItemRemoved(start);//先去除底部提示项
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(start, 1);//插入新的空视图条目
        }

        @Override
        public int getItemViewType(int position) {
            // Each row's type comes from its MyItemInfo, so footer and empty rows report their own
            // types.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_NORMAL:
                    View inflate = inflater.inflate(R.layout.layout_order_item, parent, false);
                    viewHolder = new NormalViewHolder(inflate);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Switches on the holder's type, so only normal rows are filled with an order bean.
            switch (holder.getItemViewType()) {
                case TYPE_NORMAL:
                    ((NormalViewHolder) holder).setContent(itemInfos.get(position).buyPeriodsListBean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        /**
         * Pairs a view type with its order bean. The bean is null for footer and empty rows.
         */
        public class MyItemInfo {
            int type;
            BuyPeriodsListBean buyPeriodsListBean;

            public MyItemInfo(int type, BuyPeriodsListBean buyPeriodsListBean) {
                this.type = type;
                this.buyPeriodsListBean = buyPeriodsListBean;
            }
        }


        /**
         * Fills one order card from a BuyPeriodsListBean and keeps that bean for the click
         * listener. It also holds two nested lists, one for period details and one for trade
         * details.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {
            private TextView statusTextView;
            private TextView nameTextView;
            private TextView endTimeTextView;
            private TextView moneyTextView;
            private TextView moneyTitleTextView;
            private RelativeLayout endLayout;
            private BuyPeriodsListBean buyPeriodsListBean;
            private RecyclerView recyclerView;
            private RecyclerView tradeDetailRecyclerView;

            public NormalViewHolder(View itemView) {
                super(itemView);
                nameTextView = (TextView) itemView.findViewById(R.id.text_pay_name);
                statusTextView = (TextView) itemView.findViewById(R.id.text_pay_status);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_pay_period_details);
                endTimeTextView = (TextView) itemView.findViewById(R.id.text_pay_end_time);
                moneyTextView = (TextView) itemView.findViewById(R.id.text_pay_money);
                tradeDetailRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_pay_trade_detail);
                moneyTitleTextView = (TextView) itemView.findViewById(R.id.text_pay_money_title);
                endLayout = (RelativeLayout) itemView.findViewById(R.id.layout_end);
                itemView.setOnClickListener(new OnItemClickListener());

                // The trade-detail list's manager and divider are set once per holder, and
                // setContent only replaces its adapter. Adding the divider on every bind would
                // stack several of them.
                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                tradeDetailRecyclerView.setLayoutManager(layoutManager);
                DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.devide_line_white_10, 0.0F);
                tradeDetailRecyclerView.addItemDecoration(decoration);
            }

            /**
             * Holders are reused for different orders, so each branch here sets both the text and
             * the visibility to fit the current bean. A null bean leaves the views as they were.
             */
            public void setContent(BuyPeriodsListBean buyPeriodsListBean) {
                this.buyPeriodsListBean = buyPeriodsListBean;
                if (buyPeriodsListBean != null) {
                    //订单状态
                    if (buyPeriodsListBean.getPayType() == 2) {
                        if (buyPeriodsListBean.getStatus() == 0) {
                            statusTextView.setText(ResourceUtil.getString(R.string.deposit_to_be_paid));
                        } else {
                            statusTextView.setText(OrderStatus.valueof(buyPeriodsListBean.getStatus()).toString());
                        }
                    } else {
                        statusTextView.setText(OrderStatus.valueof(buyPeriodsListBean.getStatus()).toString());
                    }

                    //上课、过期、退款的时间
                    if (buyPeriodsListBean.getEndTime() != null) {
                        endTimeTextView.setText(DateUtils.getDateToString2(buyPeriodsListBean.getEndTime()));
                        endLayout.setVisibility(View.VISIBLE);
                    } else {
                        endLayout.setVisibility(View.GONE);
                    }
                    //购买的套餐名称
                    if (buyPeriodsListBean.getPackageName() != null) {
                        nameTextView.setText(buyPeriodsListBean.getPackageName());
                    } else {
                        nameTextView.setText("");
                    }

                    //上课版本或时间
                    if (buyPeriodsListBean.getPeriodDetail() != null && buyPeriodsListBean.getPeriodDetail().size() > 0) {
                        layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        PeriodDetailAdapter detailAdapter = new PeriodDetailAdapter(buyPeriodsListBean, getActivity(), true);
                        recyclerView.setAdapter(detailAdapter);
                        detailAdapter.appendData(buyPeriodsListBean.getPeriodDetail());
                        detailAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }

                    //套餐价格
                    if (buyPeriodsListBean.getPayType() == 1) {
                        if (buyPeriodsListBean.getStatus() == 5) {
                            moneyTitleTextView.setText(ResourceUtil.getString(R.string.amount_of_refund));
                            moneyTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        } else {
                            moneyTitleTextView.setText(ResourceUtil.getString(R.string.pay_title));
                            moneyTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        }
                    } else if (buyPeriodsListBean.getPayType() == 2) {
                        if (buyPeriodsListBean.getStatus() == 2) {
                            moneyTitleTextView.setText(ResourceUtil.getString(R.string.pay_title));
                            moneyTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        } else {
                            moneyTitleTextView.setText(ResourceUtil.getString(R.string.amount_of_set_meal));
                            moneyTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));
                        }
                    }
                    // The package amount is shown after a yen sign and a space.
                    moneyTextView.setText("\u00a5 " + buyPeriodsListBean.getPackageAmount());


                    //交易信息
                    if (buyPeriodsListBean.getPayType() == 2) {
                        if (buyPeriodsListBean.getStatus() != 2) {
                            if (buyPeriodsListBean.getPayDetail() != null && buyPeriodsListBean.getPayDetail().size() > 0) {
                                tradeDetailRecyclerView.setVisibility(View.VISIBLE);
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
                    } else {
                        tradeDetailRecyclerView.setVisibility(View.GONE);
                    }
                }

            }

            /**
             * For a non-zero status, opens OrderDetailsActivity with the orderId. A WAIT_PAY order
             * is sent with type no_pay. Any other order is sent with type have_compeleted and its
             * agreementUrl.
             */
            private class OnItemClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    // Status 0 opens no details screen. It posts a pay event with code EVENT_ORDER
                    // for subscribers.
                    if (buyPeriodsListBean.getStatus() != 0) {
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
                    } else {
                        EventBus.getDefault().post(new EventPayBean(EventBusConfig.EVENT_ORDER, true));
                    }

                }
            }
        }
    }

    /**
     * Unregistering here balances the registration in initHead, so a destroyed fragment no longer
     * receives EventOrder posts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventOrder eventOrder) {
        // Only a successful EVENT_REFRESH_ORDER reloads the list from page 1. It is handled on
        // the main thread because it touches views.
        if (eventOrder.getCode() == EventBusConfig.EVENT_REFRESH_ORDER) {
            if (eventOrder.isSuccess()) {
                // Uses the same reset as pull-to-refresh, so the reloaded list starts again at
                // page 1.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getOrderList();
                }
            }
        }
    }
}
