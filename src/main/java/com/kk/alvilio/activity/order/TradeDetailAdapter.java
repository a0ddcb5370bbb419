/*
 * Feeds a RecyclerView with a flat list of rows built from trade records, plus a placeholder row
 * when there are none and an optional trailing footer. initData comes first: it stores the
 * order-level bean, order time and context, sets whether a footer is wanted, and clears all rows.
 * appendData then adds rows for records with status 2, or one placeholder when given no records,
 * and adds a footer when needFooter is set; each later append first drops the existing footer so
 * it stays last. Both view holders read buyPeriodsListBean and xiadanTime from the adapter while
 * binding, so every row shares them.
 */
package com.kk.alvilio.activity.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.BuyPeriodsListBean;
import com.alvilio.baselibs.model.bean.TradeDetailBean;
import com.alvilio.baselibs.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes stored per row in MyItemInfo; no shown method adds a TYPE_HEADER row.
     */
    private final int TYPE_HEADER = 4096;
    private final int TYPE_NORMAL = 4096*2;
    private final int TYPE_FOOTER = 4096*3;
    private final int TYPE_EMPTY = 4096*4;

    private BuyPeriodsListBean buyPeriodsListBean;
    /**
     * Backs getItemCount and getItemViewType: adapter position i is itemInfos.get(i).
     */
    private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

    private String xiadanTime;


    private Context context;
    /**
     * needFooter says whether appends end with a footer; hasFooter says whether the last row
     * currently is that footer, so the next append can remove it first.
     */
    private boolean needFooter = false;
    private boolean hasFooter = false;

    public void initData(boolean needFooter, String xiadanTime, BuyPeriodsListBean buyPeriodsListBean, Context context) {
        this.buyPeriodsListBean = buyPeriodsListBean;
        this.context = context;
        this.xiadanTime = xiadanTime;
        this.needFooter = needFooter;

        // Clears the rows and reports the old range as removed; with 7 rows this notifies
        // positions 0 to 6, and with none a range of 0.
        hasFooter = false;
        int rangeSize = itemInfos.size();
        itemInfos.clear();
        notifyItemRangeRemoved(0, rangeSize);
    }

    public void appendData(List<TradeDetailBean> payDetails) {
        // lastSize ends as the first position of the new rows; with 4 rows whose last is the
        // footer, the footer at 3 is removed and new rows start at 3.
        int lastSize = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(lastSize - 1);
            notifyItemRemoved(lastSize - 1);
            lastSize--;
        }
        if (payDetails != null && payDetails.size() > 0) {
            int rangeSize = payDetails.size();
            for (int i = 0; i < rangeSize; i++) {
                // Only status 2 records become rows. Of 5 records with 3 at status 2, the inserted
                // range is 3, counted from itemInfos rather than from payDetails.
                if (payDetails.get(i).getStatus() == 2) {
                    itemInfos.add(new MyItemInfo(TYPE_NORMAL, payDetails.get(i)));
                }
            }
            // If no record has status 2, the count is 0 and no row is added, not even the
            // placeholder.
            notifyItemRangeInserted(lastSize, itemInfos.size() - lastSize);
        } else {
            // A null or empty list yields one placeholder row filled from the order-level bean.
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemInserted(itemInfos.size() - 1);
        }
        // Re-added after each append, so while needFooter holds the footer is always the last row.
        if (needFooter) {
            itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
            notifyItemInserted(itemInfos.size() - 1);
            hasFooter = true;
        }
    }

    /**
     * Removes the last row whatever its type, so it relies on that row being the footer; on an
     * empty list remove(-1) throws.
     */
    public void removeFooter() {
        int rangeSize = itemInfos.size();
        itemInfos.remove(rangeSize - 1);
        notifyItemRemoved(rangeSize - 1);
        hasFooter = false;
    }

    /**
     * Like appendData with no records: drops any footer, then adds one placeholder row. hasFooter
     * is cleared when the footer is dropped.
     */
    public void appendEmptyView() {
        int lastSize = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(lastSize - 1);
            notifyItemRemoved(lastSize - 1);
            lastSize--;
            hasFooter = false;
        }
        // Unlike appendData, no footer is added back here even when needFooter is set.
        itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
        notifyItemRangeInserted(lastSize, 1);
    }

    @Override
    public int getItemViewType(int position) {
        return itemInfos.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Placeholder rows reuse the normal item layout but are filled from the order bean; the
        // footer holder is anonymous because nothing is bound to it.
        switch (viewType) {
            case TYPE_HEADER:
                break;
            case TYPE_NORMAL:
                view = layoutInflater.inflate(R.layout.layout_trade_detail_item, parent, false);
                return new NormalViewHolder(view);
            case TYPE_FOOTER:
                view = layoutInflater.inflate(R.layout.layout_refund_detail_foot, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            case TYPE_EMPTY:
                view = layoutInflater.inflate(R.layout.layout_trade_detail_item, parent, false);
                return new EmptyItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
            case TYPE_FOOTER:
                break;
            case TYPE_NORMAL:
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                // Only appendData creates TYPE_NORMAL rows, and always with a record, so the bean
                // here is non-null.
                normalViewHolder.setContent(itemInfos.get(position).tradeDetailBean);
                break;
            case TYPE_EMPTY:
                EmptyItemHolder emptyItemHolder = (EmptyItemHolder) holder;
                emptyItemHolder.setContent();
                break;
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Shows one status 2 trade record, mixing its fields with the adapter's order bean and order
     * time.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {

        private TextView idTextView;
        private TextView timeTextView1;
        private TextView timeTextView2;
        private TextView typeTextView;
        private TradeDetailBean tradeDetailBean;

        public NormalViewHolder(View itemView) {
            super(itemView);
            idTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_id);
            timeTextView1 = (TextView) itemView.findViewById(R.id.text_trade_detail_item_time);
            timeTextView2 = (TextView) itemView.findViewById(R.id.text_trade_detail_item_time2);
            typeTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_type);
        }

        public void setContent(TradeDetailBean tradeDetailBean) {
            this.tradeDetailBean = tradeDetailBean;
            if (tradeDetailBean.getChildOrderId() != null) {
                idTextView.setText(tradeDetailBean.getChildOrderId());
            } else {
                idTextView.setText("");
            }
            // payType 1 shows the order's confirm time, payType 2 the record's own; any other
            // payType leaves this view's text unchanged.
            if (buyPeriodsListBean.getPayType() == 1) {
                timeTextView2.setText(DateUtils.getLongToString(buyPeriodsListBean.getAffirmTime()));
            } else if (buyPeriodsListBean.getPayType() == 2) {
                timeTextView2.setText(DateUtils.getLongToString(tradeDetailBean.getAffirmTime()));
            }
            // tradeType 1 shows the deposit text, 2 the tail text, and anything else blank.
            if (tradeDetailBean.getTradeType() == 1) {
                typeTextView.setText(ResourceUtil.getString(R.string.pay_success_deposit));
            } else if (tradeDetailBean.getTradeType() == 2) {
                typeTextView.setText(ResourceUtil.getString(R.string.pay_success_tail));
            } else {
                typeTextView.setText("");
            }
            if (xiadanTime != null) {
                timeTextView1.setText(xiadanTime);
            } else {
                timeTextView1.setText("");
            }

        }

    }

    /**
     * Fills the same item layout as a normal row, but only from the order-level bean, since a
     * placeholder has no record.
     */
    private class EmptyItemHolder extends RecyclerView.ViewHolder {

        private TextView idTextView;
        private TextView timeTextView1;
        private TextView timeTextView2;
        private TextView typeTextView;

        public EmptyItemHolder(View itemView) {
            super(itemView);
            idTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_id);
            timeTextView1 = (TextView) itemView.findViewById(R.id.text_trade_detail_item_time);
            timeTextView2 = (TextView) itemView.findViewById(R.id.text_trade_detail_item_time2);
            typeTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_type);
        }

        public void setContent() {
            if (buyPeriodsListBean.getOrderId() != null) {
                idTextView.setText(buyPeriodsListBean.getOrderId());
            } else {
                idTextView.setText("");
            }

            // Always the order's confirm time here, whatever payType is.
            timeTextView2.setText(DateUtils.getLongToString(buyPeriodsListBean.getAffirmTime()));

            // The success text appears only when the order status is 2; otherwise the type is
            // blank.
            if (buyPeriodsListBean.getStatus() == 2) {
                typeTextView.setText(ResourceUtil.getString(R.string.trade_success));
            } else {
                typeTextView.setText("");
            }

            if (xiadanTime != null) {
                timeTextView1.setText(xiadanTime);
            } else {
                timeTextView1.setText("");
            }

        }

    }

    /**
     * One row: its view type and, for TYPE_NORMAL only, its record; placeholder and footer rows
     * carry null.
     */
    public class MyItemInfo {
        int type;
        TradeDetailBean tradeDetailBean;

        public MyItemInfo(int type, TradeDetailBean tradeDetailBean) {
            this.type = type;
            this.tradeDetailBean = tradeDetailBean;
        }
    }

}
