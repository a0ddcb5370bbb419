/*
 * Shows growth activity entries in a RecyclerView, one row per GrowthDynamicBean, grouped under
 * date headers. addData appends a page to the shared mList, then prepareDataShow walks the whole
 * list and flags which rows start a new calendar day, so bindData only has to show or hide the
 * date label. bindData also picks each row's name and message by comparing ownerID with the
 * logged-in user from CommCache, so setOwnerID should be called before rows are bound. Row taps go
 * to the ItemClickListener, except for entries made by the logged-in user.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GrowthDynamicBean;
import com.alvilio.baselibs.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GrowthDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Created by the first addData and null until then, which getItemCount and onBindViewHolder
     * treat as an empty list.
     */
    private List<GrowthDynamicBean> mList;

    private Context context;
    /**
     * Id of the user whose page is shown. It is 0 until setOwnerID is called and is compared with
     * the logged-in user id to word each row.
     */
    private int ownerID;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private ItemClickListener itemClickListener;

    public void setOwnerID(int ownerID) {
        this.ownerID = ownerID;
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener =itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(GrowthDynamicBean bean);
    }

    public GrowthDynamicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_growth_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The size check skips binding when the list has shrunk since the row was laid out, for
        // example just after clear.
        if (viewHolder != null && mList != null && position < mList.size()) {
            viewHolder.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Empties the list in place and refreshes. When no data was ever added it does nothing at all,
     * not even a refresh.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 分页 加数据
     */
    public void addData(List<GrowthDynamicBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // A null page leaves the list and the display untouched, while an empty page still
        // recomputes the flags and refreshes.
        if (list != null) {
            mList.addAll(list);
            // Flags are recomputed over the full list rather than only the new page, because the
            // first new row's header depends on the last old row.
            prepareDataShow(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets each row's showItemViewData to true when its calendar day differs from the row before
     * it. Times are in seconds, hence the 1000L factor. For example, rows at 10:00 and 18:00 on
     * one day and 09:00 on the next day get true, false, true.
     */
    private void prepareDataShow(List<GrowthDynamicBean> mList) {
        if (mList != null && !mList.isEmpty()) {
            if (mList.size() == 1) {
                mList.get(0).setShowItemViewData(true);
            } else {
                // Walks backwards down to index 1, comparing each row with its predecessor. Index
                // 0 has no predecessor and is set after the loop.
                for (int i = mList.size() - 1; i > 0; i--) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mList.get(i).getTime() * 1000L);
                    Calendar calendarPre = Calendar.getInstance();
                    calendarPre.setTimeInMillis(mList.get(i - 1).getTime() * 1000L);
                    int year = calendar.get(Calendar.YEAR);
                    int yearPre = calendarPre.get(Calendar.YEAR);

                    int day = calendar.get(Calendar.DAY_OF_YEAR);
                    int dayPre = calendarPre.get(Calendar.DAY_OF_YEAR);
                    // Both the year and the day-of-year must match, so the same day-of-year in
                    // different years still counts as a new day.
                    if (year == yearPre) {
                        if (day == dayPre) {
                            mList.get(i).setShowItemViewData(false);
                        } else {
                            mList.get(i).setShowItemViewData(true);
                        }
                    } else {
                        mList.get(i).setShowItemViewData(true);
                    }
                }
                // The first row always shows its date header.
                mList.get(0).setShowItemViewData(true);
            }
        }
    }

    /**
     * Holds one row's views and the bean last bound to it, which the click handler reads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate,name,desc,time;
        private ImageView ivImage;
        /**
         * Replaced on every bindData, so a click sees the entry currently shown in this recycled
         * row.
         */
        private GrowthDynamicBean bean;
        public ViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            name = (TextView) view.findViewById(R.id.name);
            desc = (TextView) view.findViewById(R.id.desc);
            time = (TextView)view.findViewById(R.id.time);
            ivImage = (ImageView) view.findViewById(R.id.ivImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if(bean!=null){
                        // Taps on entries made by the logged-in user are ignored, and all other
                        // taps go to the listener.
                        if(bean.getUserId()!=CommCache.getUserInfo().getUserId()){
                            if(itemClickListener!=null){
                                itemClickListener.onItemClick(bean);
                            }
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public void bindData(GrowthDynamicBean bean) {
            if(bean==null){
                return;
            }
            this.bean =bean;
            // The header is only hidden, and its text is still set below.
            if (bean.isShowItemViewData()) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvDate.setText(getDateStr(bean.getTime()));
            String returnName = bean.getNickname();
            // On the user's own page, where ownerID equals the logged-in id, entries by the owner
            // show the "me" string instead of the nickname.
            if (ownerID == CommCache.getUserInfo().getUserId()) {//相等是本人页面
                if (bean.getUserId() == ownerID) {//偷别人和他自己苏醒异宠
                    returnName = context.getString(R.string.growth_dymic_me);
                }
            }
            name.setText(returnName);
            String returnCutName = returnName;
            // The cut name is used only to measure width. A 9-character name is measured as its
            // first 6 characters plus "...", while the view still shows the full name.
            if(returnName.length()>6){
                String preName = returnName.substring(0,6);
                returnCutName = preName+"...";
            }
            String str = null;
            //1: 偷经验 2:苏醒异宠
            switch (bean.getType()) {
                case 1:
                    if (ownerID == CommCache.getUserInfo().getUserId()) {
                        if (bean.getUserId() == ownerID) {
                            str = context.getString(R.string.growth_dymic_txt1_me, String.valueOf(bean.getExpCount()));
                        } else {
                            str = context.getString(R.string.growth_dymic_txt1, String.valueOf(bean.getExpCount()));
                        }
                    } else {
                        if (bean.getUserId() == ownerID) {
                            str = context.getString(R.string.growth_dymic_txt1_me, String.valueOf(bean.getExpCount()));
                        } else {
                            str = context.getString(R.string.growth_dymic_txt1, String.valueOf(bean.getExpCount()));
                        }
                    }
                    ivImage.setImageResource(R.drawable.icon_growth_dynamic_steal);
                    break;
                case 2:
                    str = context.getString(R.string.growth_dymic_txt2, String.valueOf(bean.getExpCount()));
                    ivImage.setImageResource(R.drawable.icon_growth_dynamic_wake);
                    break;
            }
            desc.setText(str);

            // The name view's width is capped at the screen width minus the message width and
            // Util.dip2px(147). If that gives 441 px on a 1080 px screen with a 400 px message,
            // leftW is 239, and a 300 px name is limited to 239.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int leftW = screenWidth - Util.getTextWidth(desc.getPaint(),str) - Util.dip2px(24+49+74);
            ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
            int w = Util.getTextWidth(name.getPaint(),returnCutName);
            Log.d("leftW = "+leftW +" , nameW = "+w);
            layoutParams.width = Math.min(leftW,w);
            name.setLayoutParams(layoutParams);
            // The stored seconds are converted to milliseconds for formatting.
            time.setText(DateUtils.getLongToDateHHMM(bean.getTime() * 1000));
        }

        /**
         * Labels a timestamp in seconds relative to now. The same year and day-of-year gives the
         * today string, and one day-of-year earlier in the same year gives yesterday. Anything
         * else is formatted with getLongToDateMMdd.
         */
        private String getDateStr(long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(time * 1000);

            int year = calendar.get(Calendar.YEAR);
            int year1 = calendar1.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR);

            if (year1 == year) {
                //同一年
                if (day == 0) {
                    return context.getString(R.string.growth_dymic_today);
                } else if (day == 1) {
                    return context.getString(R.string.growth_dymic_yesterday);
                } else {
                    return DateUtils.getLongToDateMMdd(time * 1000);
                }
            } else {
                return DateUtils.getLongToDateMMdd(time * 1000);
            }
        }
    }
}
