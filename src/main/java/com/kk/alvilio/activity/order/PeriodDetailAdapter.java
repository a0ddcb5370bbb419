/*
 * Shows the periods of one purchase as a RecyclerView list, one row per PeriodDetailBean with its
 * name and a "× count" value, and reacts when a row is tapped. appendData wraps each incoming bean
 * in a MyItemInfo tagged TYPE_NORMAL and reports the inserted range. getItemViewType reads that
 * tag back, and onCreateViewHolder and onBindViewHolder switch on it. Taps are enabled by the
 * isClick flag given at construction. The tap handler reads the BuyPeriodsListBean passed to the
 * constructor, not the period that was tapped.
 */
package com.kk.alvilio.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventPayBean;
import com.kk.alvilio.R;
import com.alvilio.baselibs.model.bean.BuyPeriodsListBean;
import com.alvilio.baselibs.model.bean.BuyPeriodsListBean.PeriodDetailBean;
import com.alvilio.baselibs.model.enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class PeriodDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type tags stored in MyItemInfo.type; they only need to differ from one another.
     */
    private final int TYPE_HEADER = 0x1000;
    private final int TYPE_NORMAL = 0x2000;
    private final int TYPE_FOOTER = 0x3000;
    private final int TYPE_EMPTY = 0x4000;
    private Context context;
    private BuyPeriodsListBean buyPeriodsListBean;
    /**
     * When false, every row ignores taps.
     */
    private boolean isClick;
    /**
     * needFooter asks appendData to add a footer slot after the data; hasFooter records that the
     * last slot is currently that footer, so the next append takes it off first.
     */
    private boolean needFooter = false;
    private boolean hasFooter = false;
    /**
     * The flat list backing the adapter; an index in it is the adapter position.
     */
    private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

    public PeriodDetailAdapter(BuyPeriodsListBean buyPeriodsListBean, Context context, boolean isClick) {
        this.buyPeriodsListBean = buyPeriodsListBean;
        this.context = context;
        this.isClick = isClick;
    }

    /**
     * Appends rows after the existing ones. Example: with 3 rows plus a footer, size starts at 4;
     * the footer at 3 is removed and size becomes 3; 2 new beans are then reported as inserted at
     * positions 3 and 4, and any new footer goes to 5.
     */
    public void appendData(List<PeriodDetailBean> list) {
        int size = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(size - 1);
            notifyItemRemoved(size - 1);
            size--;
        }
        // list must not be null; an empty list adds no rows and reports a zero-length range.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            itemInfos.add(new MyItemInfo(TYPE_NORMAL, list.get(i)));
        }
        //size是旧数据个数,也是第一个新数据的位置,count是新数据个数
        notifyItemRangeInserted(size, count);
        if (needFooter) {
            itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
            notifyItemInserted(itemInfos.size() - 1);
            hasFooter = true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the tag stored at append time, which is the value onCreateViewHolder switches
        // on.
        return itemInfos.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return null;
            case TYPE_NORMAL:
                view = inflater.inflate(R.layout.layout_pay_item, parent, false);
                return new NormalViewHolder(view);
            case TYPE_FOOTER:
                return null;
            case TYPE_EMPTY:
                return null;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the holder's own view type, so the cast to NormalViewHolder matches the
        // holder created for TYPE_NORMAL.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                break;
            case TYPE_NORMAL:
                ((NormalViewHolder) holder).setContent(itemInfos.get(position).periodDetailBean);
                break;
            case TYPE_FOOTER:
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * One adapter slot: its view type, plus the bean for data rows; other slots carry null.
     */
    public class MyItemInfo {
        int type;
        PeriodDetailBean periodDetailBean;

        public MyItemInfo(int type, PeriodDetailBean periodDetailBean) {
            this.type = type;
            this.periodDetailBean = periodDetailBean;

        }
    }

    /**
     * 正常的元素
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView valueTextView;
        private PeriodDetailBean periodDetailBean;

        public NormalViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.text_layout_pay_item_name);
            valueTextView = (TextView) itemView.findViewById(R.id.text_layout_pay_item_value);
            // One listener per holder. It reads the adapter's order bean rather than the bound
            // period, so every row in the list reacts the same way.
            itemView.setOnClickListener(new OnItemClickListener());
        }

        /**
         * Remembers the bound bean and fills the two texts; a null period name is shown as an
         * empty string rather than the text "null".
         */
        public void setContent(PeriodDetailBean periodDetailBean) {
            this.periodDetailBean = periodDetailBean;
            if (periodDetailBean.getPeriodName() != null) {
                nameTextView.setText(periodDetailBean.getPeriodName());
            } else {
                nameTextView.setText("");
            }
            // Example: a period number of 3 is shown as "× 3".
            valueTextView.setText("× " + String.valueOf(periodDetailBean.getPeriodNum()));
        }


        private class OnItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // Taps do nothing unless the adapter was created with isClick set to true.
                if (isClick) {
                    // Status 0 posts EVENT_ORDER instead of opening a page. Any other status opens
                    // OrderDetailsActivity with the order id, and the "type" extra tells a
                    // waiting-to-pay order from the rest, which also pass the agreement URL.
                    if (buyPeriodsListBean.getStatus() != 0) {

                        // The order's status is compared with the tag of OrderStatus.WAIT_PAY.
                        if (buyPeriodsListBean.getStatus() == OrderStatus.WAIT_PAY.getTag()) {
                            Intent intent = new Intent(context,OrderDetailsActivity.class);
                            intent.putExtra("orderId",buyPeriodsListBean.getOrderId());
                            intent.putExtra("type","no_pay");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context,OrderDetailsActivity.class);
                            intent.putExtra("orderId",buyPeriodsListBean.getOrderId());
                            intent.putExtra("agreementUrl",buyPeriodsListBean.getAgreementUrl());
                            intent.putExtra("type","have_compeleted");
                            context.startActivity(intent);
                        }
                    } else {
                        // The event goes to whatever subscribers are registered on the default
                        // EventBus; no page is opened from here.
                        EventBus.getDefault().post(new EventPayBean(EventBusConfig.EVENT_ORDER, true));
                    }
                }
            }
        }

    }
}
