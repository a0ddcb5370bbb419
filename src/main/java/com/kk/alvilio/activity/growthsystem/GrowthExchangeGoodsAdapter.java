/*
 * Pages exchangeable goods in a ViewPager. addData replaces the list and refreshes,
 * instantiateItem inflates a card for each page and fills it through ViewHolder.apply, and
 * destroyItem removes the page view. The key for each page is the page view itself, which
 * isViewFromObject compares. destroy empties both the list and the holder cache.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.GetExchangeBean;
import com.alvilio.baselibs.model.bean.GrowthExchangeBean;

import java.util.ArrayList;
import java.util.List;

public class GrowthExchangeGoodsAdapter extends PagerAdapter {
    private List<GrowthExchangeBean> mList = new ArrayList<>();
    private Context context;
    /**
     * Holder cache keyed by page position, read by instantiateItem before it inflates a new page.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();

    public GrowthExchangeGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null outside 0..size-1, and apply skips null, so an out-of-range page is left blank
     * instead of throwing.
     */
    public GrowthExchangeBean getBean(int pos) {
        if (pos >= 0 && pos < mList.size()) {
            return mList.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Replaces the list rather than appending to it; a null exchange list leaves the adapter
     * empty, and bean itself must not be null.
     */
    public void addData(GetExchangeBean bean) {
        mList.clear();
        if (bean.getExchangeList() != null) {
            mList.addAll(bean.getExchangeList());
        }
        notifyDataSetChanged();
    }

    public void destroy() {
        mList.clear();
        holders.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder viewHolder = holders.get(position);
        if (viewHolder == null){
            View view = ViewGroup.inflate(context, R.layout.item_growth_exchange, null);
            viewHolder = new ViewHolder(view);
        }
        viewHolder.apply(getBean(position));
        // The same view is added to the container and returned as the page key, which matches the
        // identity check in isViewFromObject and the cast in destroyItem.
        container.addView(viewHolder.getItemView());
        return viewHolder.getItemView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public class ViewHolder {
        private MultiShapeView ivPicture;
        private TextView tvName;
        private View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ivPicture = itemView.findViewById(R.id.ivPicture);
            tvName = itemView.findViewById(R.id.tvName);
            // The picture is made square, 72% of screen width minus the card's max elevation plus
            // 8 dp converted to pixels; a 1080 px wide screen gives 777 px before that
            // subtraction.
            int viewpageW = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.72f);
            // The item layout's root must be a CardView, or this cast throws.
            CardView cardView = (CardView) itemView;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int picW = viewpageW - Util.dip2px(cardView.getMaxCardElevation() + 8f);
            lp = ivPicture.getLayoutParams();
            lp.width = picW;
            lp.height = picW;
            ivPicture.setLayoutParams(lp);
        }

        public View getItemView() {
            return itemView;
        }

        public void apply(GrowthExchangeBean bean) {
            if (bean != null) {
                tvName.setText(bean.getGoodsName());
                // The image URL is requested for a 280 dp size, no matter what width was computed
                // for the picture.
                Glide.with(context).load(Util.getImageUrl(bean.getPicture(), Util.dip2px(280f))).into(ivPicture);
            }
        }
    }
}
