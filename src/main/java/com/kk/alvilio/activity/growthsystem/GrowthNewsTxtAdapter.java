/*
 * RecyclerView adapter for news text rows, each showing a nickname, an HH:MM time and a message
 * chosen by the bean's type. When the bean's user id matches the cached user, the nickname becomes
 * the "me" string and type-1 rows use the "me" wording. bind measures the message and narrows the
 * name view to whatever screen width is left after it. setDymicList copies the whole list, with no
 * deduplication and no cap.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GrowthDynamicBean;
import com.alvilio.baselibs.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页新闻
 */
public class GrowthNewsTxtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int count = 0;
    private List<GrowthDynamicBean> dynamicList = new ArrayList<>();

    public GrowthNewsTxtAdapter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the adapter instance, like the head adapter's setter; passing null clears
     * the list and sets count to 0.
     */
    public synchronized void setDymicList(List<GrowthDynamicBean> list) {
        dynamicList.clear();
        if (list != null) {
            dynamicList.addAll(list);
        }
        count = dynamicList.size();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TxtHolder(layoutInflater.inflate(R.layout.growth_home_news_txt_item, parent, false));
    }

    /**
     * Positions outside the list return null, and bind returns early on null.
     */
    private GrowthDynamicBean getItem(int position) {
        GrowthDynamicBean dynamicBean = null;
        if (position >= 0 && position < dynamicList.size()) {
            dynamicBean = dynamicList.get(position);
        }
        return dynamicBean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TxtHolder) holder).bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    private class TxtHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView txt;
        public TextView time;

        public TxtHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            txt = itemView.findViewById(R.id.txt);
            time = itemView.findViewById(R.id.time);
        }

        public void bind(GrowthDynamicBean bean) {
            if (bean == null) {
                return;
            }
            String nickname = bean.getNickname();
            // Compares against the user id from CommCache's cached user info; a match switches
            // both the nickname and, for type 1, the message wording.
            boolean isMe = bean.getUserId() == CommCache.getUserInfo().getUserId();
            if (isMe) {
                nickname = context.getString(R.string.growth_dymic_me);
            }
            // Names longer than six characters are cut to six plus "...", e.g. "abcdefghij"
            // becomes "abcdef...".
            if (nickname.length() > 6) {
                nickname = nickname.substring(0, 6) + "...";
            }
            name.setText(nickname);
            // getTime is multiplied by 1000, treating it as seconds and turning it into
            // milliseconds before formatting as HH:MM.
            String date = DateUtils.getLongToDateHHMM(bean.getTime() * 1000L);
            time.setText(date);

            String string = null;
            // Type 1 has separate texts for the current user and for others, while type 2 has a
            // single text; any other type leaves string null.
            switch (bean.getType()) {
                case 1:
                    if (isMe) {
                        string = context.getString(R.string.growth_dymic_txt1_me, String.valueOf(bean.getExpCount()));
                    } else {
                        string = context.getString(R.string.growth_dymic_txt1, String.valueOf(bean.getExpCount()));
                    }
                    break;
                case 2:
                    string = context.getString(R.string.growth_dymic_txt2, String.valueOf(bean.getExpCount()));
                    break;
            }
            txt.setText(string);
            int textW = Util.getTextWidth(txt.getPaint(), string);
            int screen = context.getResources().getDisplayMetrics().widthPixels;
            // Width left for the name: screen width minus the measured message width minus 101dp,
            // e.g. 1080 − 600 − 303 = 177 px when dip2px(101) is 303.
            int leftW = screen - textW - Util.dip2px(101);
            ViewGroup.LayoutParams lp = name.getLayoutParams();
            int nameW = Util.getTextWidth(name.getPaint(), nickname);
            Log.d("leftW = " + leftW + " , nameW = " + nameW);
            // Takes the smaller of the space left and the name's own measured width, so with 177
            // px left a 250 px name is cut to 177 px, while a 120 px name keeps 120 px.
            lp.width = Math.min(leftW, nameW);
            name.setLayoutParams(lp);
        }
    }
}
