/*
 * Lists home page video items in a RecyclerView, one row per element of the list passed in,
 * showing video name, poster and author. Tapping a row first sends a view-count request for the
 * item's information id, then opens PlayActivity with the video address under the key "record_url"
 * and logs a custom statistics event. The list is kept by reference, not copied, so the caller's
 * later changes reach the adapter once the RecyclerView is notified.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.playback.PlayActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.TopScaleImageView;
import com.alvilio.baselibs.model.bean.GetIndexCategoryListGsonBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

import java.util.List;

import okhttp3.Call;

/**
 * 首页视频动态
 */

public class IndexInformationAdapter extends RecyclerView.Adapter<IndexInformationAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller; positions passed by the RecyclerView index straight into it.
     */
    private List<GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean> contentList;

    public IndexInformationAdapter(Context context, List<GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean> contentList) {
        this.contentList = contentList;
        this.context = context;
    }

    @Override
    public IndexInformationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_information_item, parent, false);
        return new IndexInformationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexInformationAdapter.ViewHolder holder, final int position) {
        // Each field is set only when present. A null name or author leaves that view as it was.
        if (contentList.get(position).getVideoName() != null) {
            holder.descView.setText(contentList.get(position).getVideoName());
        }

        // A null poster is still handed to Glide as a null model, which replaces whatever image a
        // recycled holder was showing instead of leaving the previous row's poster.
        if (contentList.get(position).getPoster() != null) {
            Glide.with(context).load(contentList.get(position).getPoster()).into(holder.imageView);
        } else {
            Glide.with(context).load((String) null).into(holder.imageView);
        }
        if (contentList.get(position).getAuthor()!=null) {
            holder.titleView.setText(contentList.get(position).getAuthor());
        }


        // A new listener replaces the old one on every bind, so a recycled row acts for the item
        // it now shows; the list is read at the captured position only when tapped.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the whole handler body, so the
                // exit call comes after the statistics event.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The count request is made before the activity starts, and its callbacks do not
                // affect the intent built below.
                addViewCount(contentList.get(position).getInformationId());
                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("record_url", contentList.get(position).getVideoAddr());
                context.startActivity(intent);

                StatService.trackCustomEvent(context,"homepage_milestylemining", " ");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TopScaleImageView imageView;
        public final TextView titleView;
        public final TextView descView;
        public final RelativeLayout contentLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_content);
            titleView = view.findViewById(R.id.text_title);
            descView = view.findViewById(R.id.text_desc);
            contentLayout = view.findViewById(R.id.layout_content);
        }
    }

    /**
     * 增加观看数
     */
    private void addViewCount(int id) {
        // Sends the request HttpRequestFormer builds for this id and parses the reply as
        // GetIndexCategoryListGsonBean. A reply whose tag code equals "00000000" is accepted with
        // no visible effect. A null body, any other code, onFailure and onError all show the same
        // net_not_work toast, so the user sees one message for all of these cases.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.addViewCount(id), new ModelCallBack<GetIndexCategoryListGsonBean>() {
            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onSuccess(GetIndexCategoryListGsonBean gsonBean) {
                if (gsonBean != null && "00000000".equals(gsonBean.getTagCode())) {

                } else {
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }
        });
    }

}
