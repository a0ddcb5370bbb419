/*
 * Shows a list of reward entries, each row holding the entry's creation value as text and its
 * description. The list passed to the constructor is kept by reference rather than copied, and
 * each bind reads it by position.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.model.bean.GetRewardListGsonBean;

import java.util.List;

public class MyAwardItemAdapter extends RecyclerView.Adapter<MyAwardItemAdapter.ViewHolder> {
    private List<GetRewardListGsonBean.DataBean.DataListBean.RewardDetailVoListBean> contentList;
    private Context context;

    public MyAwardItemAdapter(Context context, List<GetRewardListGsonBean.DataBean.DataListBean.RewardDetailVoListBean> contentList) {
        this.contentList = contentList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_award_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Null fields get empty text so a recycled row never keeps text from an earlier entry; a
        // non-null creation value is turned into text by string concatenation.
        if (contentList.get(position).getCreated() != null) {
            holder.dateView.setText(contentList.get(position).getCreated() + "");
        } else {
            holder.dateView.setText("");
        }
        if (contentList.get(position).getRewardDesc() != null) {
            holder.contentView.setText(contentList.get(position).getRewardDesc());
        } else {
            holder.contentView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly, so the caller's changes to that list show
        // only after the adapter is notified.
        return contentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final TextView dateView;

        public ViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.text_award_content);
            dateView = (TextView) view.findViewById(R.id.text_award_date);
        }
    }
}
