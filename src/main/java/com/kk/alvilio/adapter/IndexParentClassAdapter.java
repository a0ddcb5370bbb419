/*
 * Lists the home page's parent-class videos in a RecyclerView, one row per element of the list it
 * was given, with title, a play-count label and poster. Tapping a row sends a view-count request
 * for the video id, opens PlayActivity with the video address under "record_url" and the extra
 * "type" set to "teacherDetails", then logs a statistics event. The list is kept by reference, so
 * the caller's later changes reach the adapter once the RecyclerView is notified.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.playback.PlayActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetIndexCategoryListGsonBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

/**
 * 首页Parent Class
 */

public class IndexParentClassAdapter extends RecyclerView.Adapter<IndexParentClassAdapter.ViewHolder> {

    private Context context;
    private List<GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean> contentList;

    public IndexParentClassAdapter(Context context, List<GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean> contentList) {
        this.contentList = contentList;
        this.context = context;
    }

    @Override
    public IndexParentClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_parent_class_item, parent, false);
        return new IndexParentClassAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexParentClassAdapter.ViewHolder holder, final int position) {
        // A null video name leaves the title a recycled holder last showed.
        if (contentList.get(position).getVideoName() != null) {
            holder.nameView.setText(contentList.get(position).getVideoName());
        }

        // Counts under 10000 print as the plain number followed by play_times_2. From 10000 up the
        // count is divided by 10000 and formatted with "#.#", which keeps at most one decimal and
        // drops a trailing zero: 12345 gives "1.2" and 20000 gives "2", followed by play_times_1.
        if (contentList.get(position).getViewCount() < 10000) {
            holder.timeView.setText(contentList.get(position).getViewCount() + ResourceUtil.getString(R.string.play_times_2));
        } else {
            // Held as a double so dividing by 10000 keeps the fraction, e.g. 15000 gives 1.5.
            double viewCount = contentList.get(position).getViewCount();
            DecimalFormat myformat = new DecimalFormat("#.#");
            holder.timeView.setText(myformat.format(viewCount / 10000) + ResourceUtil.getString(R.string.play_times_1));
        }
        
        // A null poster still goes to Glide as a null model, replacing the previous row's image on
        // a recycled holder.
        if (contentList.get(position).getPoster() != null) {
            Glide.with(context).load(contentList.get(position).getPoster()).into(holder.imageView);
        } else {
            Glide.with(context).load((String) null).into(holder.imageView);
        }

        // Replaced on every bind, so a recycled row plays the video it now shows; the list is read
        // at the bind-time position when tapped.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // This adapter counts views by video id; the activity is started right after the
                // request call, whatever its callbacks later report.
                addViewCount(contentList.get(position).getVideoId());
                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("record_url", contentList.get(position).getVideoAddr());
                intent.putExtra("type","teacherDetails");
                context.startActivity(intent);

                StatService.trackCustomEvent(context,"homepage_listofinterestclasses", " ");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView timeView;
        public final LinearLayout contentLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_content);
            nameView = view.findViewById(R.id.text_title);
            timeView = view.findViewById(R.id.text_watch_time);
            contentLayout = view.findViewById(R.id.item_content);

        }
    }

    /**
     * 增加观看数
     */
    private void addViewCount(int id) {
        // A reply whose tag code equals "00000000" is accepted with no visible effect; a null
        // body, any other code, onFailure and onError each show the same net_not_work toast.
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
