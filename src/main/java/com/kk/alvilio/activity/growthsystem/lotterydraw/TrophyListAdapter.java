/*
 * Binds a list of award entries to rows of an item layout, each showing a picture, name, date and
 * a claim button. setData replaces the adapter's own copy of the list and refreshes the view.
 * getView reuses rows through a ViewHolder stored in the view tag and resets every field on each
 * bind, since a recycled row still holds the previous entry's values. A tap on a row's button
 * hands that row's entry to the callback given at construction.
 */
package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.LotteryInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrophyListAdapter extends BaseAdapter {

    private Context context;

    private OnClickItemCallBack onClickItemCallBack;

    /**
     * Private copy filled by setData, so later changes to the caller's list are not seen until
     * setData is called again.
     */
    private List<LotteryInfoBean.DataBean.ItemAwardListBean> itemAwardListBean = new ArrayList<>();

    public TrophyListAdapter(Context context, OnClickItemCallBack onClickItemCallBack) {
        this.context = context;
        this.onClickItemCallBack = onClickItemCallBack;
    }

    /**
     * list must not be null; old entries are cleared before the new ones are added, so calling
     * this twice with the same list does not duplicate rows.
     */
    public void setData(List<LotteryInfoBean.DataBean.ItemAwardListBean> list) {
        itemAwardListBean.clear();
        itemAwardListBean.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemAwardListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when setData reorders or replaces the
        // entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag by an earlier call is reused.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trophy_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgPic = (MultiShapeView) convertView.findViewById(R.id.img_pic);
            viewHolder.tvGet = (TextView) convertView.findViewById(R.id.tv_get);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final LotteryInfoBean.DataBean.ItemAwardListBean listBean = itemAwardListBean.get(position);
        if (!TextUtils.isEmpty(listBean.getPicUrl())) {
            Glide.with(context).load(listBean.getPicUrl()).asBitmap().into(viewHolder.imgPic);
        } else {
            // Clearing the Glide request and the drawable keeps a recycled row from showing the
            // image of the entry it displayed before.
            Glide.clear(viewHolder.imgPic);
            viewHolder.imgPic.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(listBean.getName())) {
            viewHolder.tvName.setText(listBean.getName());
        } else {
            viewHolder.tvName.setText("");
        }

        // A date of 0 is treated as no date and shows an empty string.
        if (listBean.getDate() != 0) {
            viewHolder.tvDate.setText(stampToDate(String.valueOf(listBean.getDate())));
        } else {
            viewHolder.tvDate.setText("");
        }

        // Only an entry that is both shared and acquired gets the disabled grey label with no
        // background; every other entry, shared or not, gets the enabled orange label.
        if (listBean.isShared()) {
            if (listBean.isAcquired()) { // 是否已领取
                viewHolder.tvGet.setEnabled(false);
                viewHolder.tvGet.setBackground(null);
                viewHolder.tvGet.setText(ResourceUtil.getString(R.string.already_get_medal));
                viewHolder.tvGet.setTextColor(ResourceUtil.getColor(R.color.kk_999999));
            } else {
                viewHolder.tvGet.setEnabled(true);
                viewHolder.tvGet.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_13_stroke_1_ff6129));
                viewHolder.tvGet.setText(ResourceUtil.getString(R.string.wait_for_get));
                viewHolder.tvGet.setTextColor(ResourceUtil.getColor(R.color.color_FF6129));
            }
        } else {
            viewHolder.tvGet.setEnabled(true);
            viewHolder.tvGet.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_13_stroke_1_ff6129));
            viewHolder.tvGet.setText(ResourceUtil.getString(R.string.wait_for_get));
            viewHolder.tvGet.setTextColor(ResourceUtil.getColor(R.color.color_FF6129));
        }

        // The listener is replaced on every bind so it captures the entry for this position, not
        // one from an earlier use of the row; a disabled button does not deliver the tap.
        viewHolder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onClickItemCallBack.onClickIem(listBean);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return convertView;
    }

    class ViewHolder {

        private MultiShapeView imgPic;
        private TextView tvName;
        private TextView tvDate;
        private TextView tvGet;

    }

    /**
     * 时间戳转换成字符窜
     */
    private String stampToDate(String time) {
        // The value is read as milliseconds since the epoch and formatted in the device's default
        // time zone; for example 86400000 gives 1970-01-02 when that zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }


    /**
     * Receives the entry whose claim button was tapped.
     */
    public interface OnClickItemCallBack {
        void onClickIem(LotteryInfoBean.DataBean.ItemAwardListBean itemAwardListBean);
    }

}
