/*
 * Shows the teacher list of one banner response as cards in a RecyclerView. Each row's picture,
 * name and introduction come from the teacher at the same position in that list, and the row count
 * is that list's size. A CardAdapterHelper made with the adapter is called once per inflated card
 * and again on every bind with the position and the total count.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.alvilio.baselibs.hrecyclerview.CardAdapterHelper;
import com.alvilio.baselibs.model.bean.GetBannerInfoGsonBean;

/**
 * 首页自定义卡片样式
 */

public class IndexCardAdapter extends RecyclerView.Adapter<IndexCardAdapter.ViewHolder> {

    private Context context;
    /**
     * One helper per adapter instance, shared by all cards this adapter creates and binds.
     */
    private CardAdapterHelper cardAdapterHelper = new CardAdapterHelper();
    private GetBannerInfoGsonBean getBannerInfoGsonBean;

    public IndexCardAdapter(Context context, GetBannerInfoGsonBean getBannerInfoGsonBean) {
        this.getBannerInfoGsonBean = getBannerInfoGsonBean;
        this.context = context;
    }

    @Override
    public IndexCardAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_card_item, viewGroup, false);
        cardAdapterHelper.onCreateViewHolder(viewGroup, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexCardAdapter.ViewHolder holder, final int position) {
        // Called before the content is filled, with the same size that getItemCount returns.
        cardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        // Glide is tied to the adapter's context and loads the teacher's picture address into the
        // card image.
        Glide.with(context)
                .load(getBannerInfoGsonBean.getTeacherList().get(position).getTeacherPic())
                .into(holder.imageView);
        holder.nameView.setText(getBannerInfoGsonBean.getTeacherList().get(position).getTeacherName());
        holder.descView.setText(getBannerInfoGsonBean.getTeacherList().get(position).getTeacherIntroduction());

    }

    @Override
    public int getItemCount() {
        // Reads the list from the bean on every call, so the bean and its teacher list must be
        // non-null before the RecyclerView asks for items.
        return getBannerInfoGsonBean.getTeacherList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView descView;
        public final TextView appointView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_card_item);
            nameView = view.findViewById(R.id.text_card_item_name);
            descView = view.findViewById(R.id.text_card_item_desc);
            appointView = view.findViewById(R.id.text_card_item_appoint);
        }
    }

}
