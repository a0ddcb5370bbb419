/*
 * Lists the refund trades of one order. appendData keeps only trades whose status is 5, as
 * TYPE_NORMAL rows. When the list is null or empty, it shows a single TYPE_EMPTY row built from
 * the order instead. Every call to appendData ends the list with a footer row. initData must run
 * before any row is bound, because it resets the list and supplies the order bean and time that
 * the holders read. Item types are stored in MyItemInfo, read back by getItemViewType, and used to
 * pick one of three holder classes.
 */
package com.kk.alvilio.activity.order;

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

/**
 * 订单详情
 */
public class RefundDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type tags kept in MyItemInfo.type; only their distinctness matters.
     */
    private final int TYPE_HEADER = 0x1000;
    private final int TYPE_NORMAL = 0x2000;
    private final int TYPE_FOOTER = 0x3000;
    private final int TYPE_EMPTY = 0x4000;
    private boolean needFooter = false;
    /**
     * True while the last slot in itemInfos is a footer; appendData and appendEmptyView remove
     * that slot before adding rows, and removeFooter clears the flag.
     */
    private boolean hasFooter = false;
    private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();
    private BuyPeriodsListBean buyPeriodsListBean;
    /**
     * Time text supplied by initData. The empty row shows it directly; data rows only check that
     * it is non-null, then show the trade's formatted refund time.
     */
    private String xiadanTime;

    public RefundDetailAdapter() {
    }

    /**
     * Resets the adapter for a new order: it stores the inputs, forgets any footer, and empties
     * the list, reporting the removal of every old position starting at 0.
     */
    public void initData(boolean needFooter, String xiadanTime, BuyPeriodsListBean buyPeriodsListBean) {
        this.buyPeriodsListBean = buyPeriodsListBean;
        this.xiadanTime = xiadanTime;
        this.needFooter = needFooter;
        hasFooter = false;
        // The size must be read before clear, or the removed range would be reported with a count
        // of zero.
        int size = itemInfos.size();
        itemInfos.clear();
        notifyItemRangeRemoved(0, size);

    }

    /**
     * Example: with 2 rows plus a footer (size 3), the footer is removed and size becomes 2. If 4
     * trades arrive and 1 has status 5, one row is added at position 2, the range (2, 1) is
     * reported, and the new footer lands at position 3.
     */
    public void appendData(List<TradeDetailBean> list) {
        int size = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(size - 1);
            notifyItemRemoved(size - 1);
            size--;
        }
        if (list != null && list.size() > 0) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                // 只显示退款状态的交易
                if (list.get(i).getStatus() == 5) {
                    itemInfos.add(new MyItemInfo(TYPE_NORMAL, list.get(i)));
                }
            }
            //size是旧数据个数,也是第一个新数据的位置
            notifyItemRangeInserted(size, itemInfos.size() - size);
        } else {
            // A null or empty list gets one empty row, which shows the order's own id, label and
            // time instead of a trade's.
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemInserted(size);
        }
        itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
        notifyItemInserted(itemInfos.size() - 1);
        hasFooter = true;
    }

    /**
     * Removes the last slot without checking its type, then marks the footer as gone; on an empty
     * list, size - 1 is -1 and the removal throws.
     */
    public void removeFooter() {
        int size = itemInfos.size();
        itemInfos.remove(size - 1);
        notifyItemRemoved(size - 1);
        hasFooter = false;

    }

    /**
     * Drops a trailing footer if there is one, then appends a single empty row at the end; no
     * footer is added back.
     */
    public void appendEmptyView() {
        int size = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(size - 1);
            notifyItemRemoved(size - 1);
            size--;
        }

        itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
        notifyItemRangeInserted(size, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the tag stored when the slot was added; onCreateViewHolder switches on it.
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
                view = inflater.inflate(R.layout.layout_refund_detail_item, parent, false);
                return new NormalViewHolder(view);
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.layout_refund_detail_foot, parent, false);
                return new FootItemHolder(view);
            case TYPE_EMPTY:
                // TYPE_EMPTY reuses the data-row layout, so the empty row looks like a trade row
                // filled from the order instead.
                view = inflater.inflate(R.layout.layout_refund_detail_item, parent, false);
                return new EmptyItemHolder(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switching on the holder's own type keeps each cast matched to the holder that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                break;
            case TYPE_NORMAL:
                ((NormalViewHolder) holder).setContent(itemInfos.get(position).tradeDetailBean);
                break;
            case TYPE_FOOTER:
                ((FootItemHolder) holder).setContent();
                break;
            case TYPE_EMPTY:
                ((EmptyItemHolder) holder).setContent();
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
     * One slot: its view type, plus the trade for data rows; empty and footer slots carry null.
     */
    public class MyItemInfo {
        int type;
        TradeDetailBean tradeDetailBean;

        public MyItemInfo(int type, TradeDetailBean tradeDetailBean) {
            this.type = type;
            this.tradeDetailBean = tradeDetailBean;

        }
    }

    /**
     * 空的元素
     */
    private class EmptyItemHolder extends RecyclerView.ViewHolder {
        private TextView idTextView;
        private TextView typeTextView;
        private TextView timeTextView1;

        public EmptyItemHolder(View itemView) {
            super(itemView);
            idTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_id);
            timeTextView1 = (TextView) itemView.findViewById(R.id.text_trade_detail_item_time);
            typeTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_type);

        }

        /**
         * Fills the row from the order bean and xiadanTime set by initData. Each null value
         * becomes an empty string, and the label is the refund string only when the order's status
         * is 5.
         */
        public void setContent() {
            if (buyPeriodsListBean.getOrderId() != null) {
                idTextView.setText(buyPeriodsListBean.getOrderId());
            } else {
                idTextView.setText("");
            }
            if (buyPeriodsListBean.getStatus() == 5) {
                typeTextView.setText(ResourceUtil.getString(R.string.refund));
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
     * 正常的元素
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView idTextView;
        private TextView typeTextView;
        private TextView timeTextView1;
        private TradeDetailBean tradeDetailBean;


        public NormalViewHolder(View itemView) {
            super(itemView);
            idTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_id);
            timeTextView1 = (TextView) itemView.findViewById(R.id.text_trade_detail_item_time);
            typeTextView = (TextView) itemView.findViewById(R.id.text_trade_detail_item_type);
        }

        /**
         * The id comes from the trade's child order id and the label from the order's status. The
         * time is the trade's refund time formatted by DateUtils, shown only when xiadanTime is
         * non-null.
         */
        public void setContent(TradeDetailBean tradeDetailBean) {
            this.tradeDetailBean = tradeDetailBean;
            if (tradeDetailBean.getChildOrderId() != null) {
                idTextView.setText(tradeDetailBean.getChildOrderId());
            } else {
                idTextView.setText("");
            }
            if (buyPeriodsListBean.getStatus() == 5) {
                typeTextView.setText(ResourceUtil.getString(R.string.refund));
            } else {
                typeTextView.setText("");
            }
            if (xiadanTime != null) {
                timeTextView1.setText(DateUtils.getLongToString(tradeDetailBean.getRefundTime()));
            } else {
                timeTextView1.setText("");
            }


        }

    }

    /**
     * 尾部Item
     */
    private class FootItemHolder extends RecyclerView.ViewHolder {
        private TradeDetailBean tradeDetailBean;

        public FootItemHolder(View itemView) {
            super(itemView);


        }

        /**
         * Nothing is bound; the footer layout is shown as inflated.
         */
        public void setContent() {

        }
    }

}
