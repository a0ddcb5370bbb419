/*
 * RecyclerView adapter for a single row of user portraits, each labelled with its exp count and a
 * "g" suffix. The number of items shown is capped at countMax, the number of 59dp cells that fit
 * in the screen width minus 7dp, worked out once in the constructor. setDymicList replaces the
 * data, dropping repeated beans, then resets the visible count. Tapping an item passes the bean
 * last bound to its holder to the HeadClickListener, if one is set.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GrowthDynamicBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页新闻
 */
public class GrowthNewsHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Number of cells that fit the screen width; fixed in the constructor and not recalculated on
     * rotation.
     */
    private int countMax = 0;
    /**
     * Items actually shown: the smaller of the deduplicated list size and countMax.
     */
    private int count = 0;
    private List<GrowthDynamicBean> dynamicList = new ArrayList<>();
    private HeadClickListener headClickListener;

    public GrowthNewsHeadAdapter(Context context) {
        this.context = context;
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        // Worked example: with a 1080 px screen, if dip2px returns 21 for 7dp and 177 for 59dp,
        // then (1080 − 21) / 177 = 5.98, which integer division truncates to 5 items.
        countMax = (screen - Util.dip2px(context, 7)) / Util.dip2px(context, 59);
        Log.d("countMax = " + countMax);
    }

    public void setDymicList(List<GrowthDynamicBean> list) {
        // Locks on the adapter, so two calls to this method cannot interleave while the list is
        // being rebuilt.
        synchronized (this) {
            dynamicList.clear();
            if (list != null) {
                List<GrowthDynamicBean> newList = new ArrayList<>();
                for (GrowthDynamicBean bean : list) {
                    // Deduplicates by GrowthDynamicBean.equals, keeping the first occurrence and
                    // the original order; each check scans newList, so the cost grows with the
                    // square of the input size.
                    if (!newList.contains(bean)) {
                        newList.add(bean);
                    }
                }
                dynamicList.addAll(newList);
            }
            // A null or empty list yields a count of 0, and a list longer than countMax is cut off
            // at countMax.
            count = Math.min(dynamicList.size(), countMax);
            notifyDataSetChanged();
        }
    }

    public void setHeadClickListener(HeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new HeadHolder(layoutInflater.inflate(R.layout.growth_home_news_head_item, parent, false));
    }

    private GrowthDynamicBean getItem(int position) {
        GrowthDynamicBean dynamicBean = null;
        // Out-of-range positions return null, and bind treats null as nothing to show.
        if (position >= 0 && position < dynamicList.size()) {
            dynamicBean = dynamicList.get(position);
        }
        return dynamicBean;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates HeadHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeadHolder) holder).bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Returns the capped count, not dynamicList.size().
        return count;
    }

    private class HeadHolder extends RecyclerView.ViewHolder {

        private ImageView head;
        /**
         * Inside the holder this name refers to the TextView, not the adapter's count field.
         */
        private TextView count;
        /**
         * Bean last bound to this holder; the click listener sends it, so it is null until a
         * non-null bind and keeps the old value when bind receives null.
         */
        private GrowthDynamicBean bean;

        public HeadHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            count = itemView.findViewById(R.id.count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (headClickListener != null) {
                        headClickListener.onHeadClick(bean);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public void bind(GrowthDynamicBean bean) {
            if (bean == null) {
                return;
            }
            this.bean = bean;
            // Loads the portrait as a bitmap, with the default head icon shown while loading and
            // on failure.
            Glide.with(context).load(bean.getPortrait()).asBitmap().placeholder(R.drawable.unite_headicon_default).
                    error(R.drawable.unite_headicon_default).into(head);
            count.setText(String.valueOf(bean.getExpCount()) + "g");
        }
    }

    /**
     * Package-private callback through which a tapped item's bean is passed out of the adapter.
     */
    interface HeadClickListener {
        void onHeadClick(GrowthDynamicBean bean);
    }
}
