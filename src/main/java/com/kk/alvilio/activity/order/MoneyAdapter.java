/*
 * Feeds a RecyclerView with the payment rows of one order: each TradeDetailBean becomes a row with
 * a label and an amount, and the list can also end in a footer row or an empty-state row, both
 * drawn as blank views. Callers reset the list with initData, add pages with appendData, and may
 * drop the footer with removeFooter or add the empty row with appendEmptyView. Each change to
 * itemInfos is paired with the matching notify call, so positions stay in step with the list. Row
 * styling depends on the order status in buyPeriodsListBean, which all rows share.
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
import com.alvilio.baselibs.model.enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type tags with the distinct values 4096, 8192, 12288 and 16384; getItemViewType and
     * both switches depend only on their being distinct.
     */
    private static final int TYPE_HEADER = 0x1 << 12;
    private static final int TYPE_NORMAL = 0x1 << 13;
    private static final int TYPE_FOOTER = 0x3 << 12;
    private static final int TYPE_EMPTY = 0x1 << 14;
    /**
     * needFooter asks for a footer after each append; hasFooter records that one is currently the
     * last entry, so the next append or appendEmptyView removes it first.
     */
    private boolean needFooter = false;
    private boolean hasFooter = false;
    private Context context;
    private BuyPeriodsListBean buyPeriodsListBean;
    public MoneyAdapter(BuyPeriodsListBean buyPeriodsListBean){
        this.buyPeriodsListBean = buyPeriodsListBean;
    }
    private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

    /**
     * Empties the list and records whether later pages should end with a footer. The old size is
     * read before clear so the removal notice covers every row that was shown.
     */
    public void initData(boolean needFooter) {
        this.needFooter = needFooter;
        this.hasFooter = false;
        int preCount = itemInfos.size();
        itemInfos.clear();
        notifyItemRangeRemoved(0, preCount);
    }

    /**
     * Adds a page after the existing rows while keeping any footer last. Example: three rows plus
     * a footer and two new details give a removal at 3, an insertion of 2 rows at positions 3 and
     * 4, then a footer inserted at 5. An empty page notifies a zero-size insertion and, with
     * needFooter, still adds the footer back.
     */
    public void appendData(List<TradeDetailBean> payDetails, Context context) {
        this.context = context;
        int preCount = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(preCount - 1);
            notifyItemRemoved(preCount - 1);
            preCount = preCount - 1;
        }
        int size = payDetails.size();
        for (int i = 0; i < size; ++i) {
            itemInfos.add(new MyItemInfo(TYPE_NORMAL, payDetails.get(i)));
        }

        notifyItemRangeInserted(preCount, size);
        if (needFooter) {
            itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
            notifyItemInserted(itemInfos.size() - 1);
            hasFooter = true;
        }
    }

    /**
     * Removes the last entry without checking its type, so it relies on a footer being present; on
     * an empty list remove(-1) throws.
     */
    public void removeFooter() {
        int count = itemInfos.size();
        itemInfos.remove(count - 1);
        notifyItemRemoved(count - 1);
        hasFooter = false;
    }

    /**
     * Swaps any trailing footer for one empty-state row at the end of the list.
     */
    public void appendEmptyView(){
        int preCount = itemInfos.size();
        if (hasFooter) {
            itemInfos.remove(preCount - 1);
            notifyItemRemoved(preCount - 1);
            preCount = preCount - 1;
        }
        itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
        notifyItemRangeInserted(preCount, 1);
    }

    @Override
    public int getItemViewType(int position) {

        return itemInfos.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = null;
        switch (viewType) {
            case TYPE_HEADER:
                break;
            case TYPE_FOOTER:
                break;
            case TYPE_NORMAL:
                v = layoutInflater.inflate(R.layout.layout_pay_money_item, parent, false);
                return new NormalViewHolder(v);
            case TYPE_EMPTY:
                break;
        }
        return new EmptyItemHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound, since the other types carry no bean.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                break;
            case TYPE_FOOTER:
                break;
            case TYPE_NORMAL:
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                normalViewHolder.setContent(itemInfos.get(position).tradeDetailBean);
                break;
            case TYPE_EMPTY:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Pairs a view type with the bean to show; the bean is null for footer and empty rows.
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
     * Inner rather than static, so setContent can read the adapter's buyPeriodsListBean and call
     * its styling helpers.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView keyTextView;
        private TextView valueTextView;
        private TradeDetailBean tradeDetailBean;

        public NormalViewHolder(View itemView) {
            super(itemView);
            keyTextView = (TextView) itemView.findViewById(R.id.text_pay_money_item_key);
            valueTextView = (TextView) itemView.findViewById(R.id.text_pay_money_item_value);
        }

        /**
         * Trade type 1 is labelled as the deposit and type 2 as the tail payment. The highlight
         * follows order status: while waiting for payment the type 1 row is bright and type 2
         * gray, while paying the reverse, and any other status grays every row.
         */
        public void setContent(TradeDetailBean tradeDetailBean) {
            this.tradeDetailBean = tradeDetailBean;
            if (tradeDetailBean.getTradeType() == 1) {
                keyTextView.setText(ResourceUtil.getString(R.string.deposit_amount));
                valueTextView.setText("¥ " + tradeDetailBean.getAmount());
            } else if (tradeDetailBean.getTradeType() == 2) {
                keyTextView.setText(ResourceUtil.getString(R.string.amount_tail_money));
                valueTextView.setText("¥" + tradeDetailBean.getAmount());
            }

            if (buyPeriodsListBean.getStatus() == OrderStatus.WAIT_PAY.getTag()){
                if (tradeDetailBean.getTradeType() == 1){
                    setTextBright(keyTextView,valueTextView);
                }else if (tradeDetailBean.getTradeType() == 2){
                    setTextGray(keyTextView,valueTextView);
                }
            }else if (buyPeriodsListBean.getStatus() == OrderStatus.PAYING.getTag()){
                if (tradeDetailBean.getTradeType() == 2){
                    setTextBright(keyTextView,valueTextView);
                }else if (tradeDetailBean.getTradeType() == 1){
                    setTextGray(keyTextView,valueTextView);
                }
            }else {
                setTextGray(keyTextView,valueTextView);
            }
        }
    }

    /**
     * Highlight style: base colour on both texts and an 18 sp amount, since setTextSize with one
     * argument uses sp.
     */
    private void setTextBright(TextView keyTextView,TextView valueTextView){
        keyTextView.setTextColor(ResourceUtil.getColor(R.color.base));
        valueTextView.setTextColor(ResourceUtil.getColor(R.color.base));
        valueTextView.setTextSize(18);
    }

    /**
     * Muted style: black font colour and a 14 sp amount, which also undoes an earlier highlight on
     * a recycled holder.
     */
    private void setTextGray(TextView keyTextView,TextView valueTextView){
        keyTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));
        valueTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));
        valueTextView.setTextSize(14);
    }


    private class EmptyItemHolder extends RecyclerView.ViewHolder {

        public EmptyItemHolder(View itemView) {
            super(itemView);
        }
    }

}
