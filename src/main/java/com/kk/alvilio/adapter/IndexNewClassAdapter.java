/*
 * Shows the home page's newest courses in a RecyclerView, working on its own copy of the given
 * list from which each item without lesson info is dropped at construction. Each bind fills course
 * name, start time, an optional course-type badge, a suitable-level label and the lesson picture,
 * resetting the badge and the level in each branch so recycled holders carry nothing over. Tapping
 * a row opens PublicClassDetailsActivity with the item's period id under "publicclass" and logs a
 * statistics event. Only publish type TYPE_PUBLIC can show the badge.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.publicclass.PublicClassDetailsActivity;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.GetIndexCategoryListGsonBean;
import com.alvilio.baselibs.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页最新课程
 */

public class IndexNewClassAdapter extends RecyclerView.Adapter<IndexNewClassAdapter.ViewHolder> {

    /**
     * Publish type codes compared with getPublishType(); only TYPE_PUBLIC changes the view, while
     * the other three, like any unlisted value, leave the badge hidden.
     */
    private static final int TYPE_NORMAL = 1;//正常课程
    private static final int TYPE_PUBLIC = 2;//公开课
    private static final int TYPE_DEBUG = 3;//调试课
    private static final int TYPE_AUDITION = 4;//试听课
    private Context context;
    /**
     * A private copy filled by the constructor, so later changes to the caller's list are not seen
     * here.
     */
    private List<GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean> contentList = new ArrayList<>();

    public IndexNewClassAdapter(Context context, List<GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean> contentList) {
        this.contentList.clear();
        // addAll copies the caller's elements; the loop then walks the caller's list while
        // removing from the copy, so the iterated list is never modified and no
        // ConcurrentModificationException arises. remove(bean) drops the first equal element, e.g.
        // [A, B with null info, C] becomes [A, C].
        this.contentList.addAll(contentList);
        for (GetIndexCategoryListGsonBean.CategoryListBean.ContentListBean bean : contentList) {
            if (bean.getLessonInfo() == null) {
                this.contentList.remove(bean);
            }
        }
        this.context = context;
    }

    @Override
    public IndexNewClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_new_class_item, parent, false);
        return new IndexNewClassAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexNewClassAdapter.ViewHolder holder, final int position) {
        //课程名称
        if (contentList.get(position).getLessonInfo() != null && contentList.get(position).getLessonInfo().getLessonName() != null) {
            holder.nameView.setText(contentList.get(position).getLessonInfo().getLessonName());
        }

        //课程时间
        if (contentList.get(position).getBeginTime() >= 0) {
            holder.timeView.setText(DateUtils.getLongToDateMMdd(contentList.get(position).getBeginTime()) + DateUtils.getWeekOfDate(new Date(contentList.get(position).getBeginTime())) + " " + DateUtils.getLongToDateHHMM(contentList.get(position).getBeginTime()));
        } else {
            holder.timeView.setText("");
        }

        // Hidden and cleared so a reused holder does not show another row's course type.
        holder.typeView.setVisibility(View.GONE);
        holder.typeView.setText("");
        switch (contentList.get(position).getPublishType()) {
            case TYPE_PUBLIC:
                //课程类型
                if (contentList.get(position).getLessonInfo().getLessonType() == 2) {
                    holder.typeView.setVisibility(View.VISIBLE);
                    //课程类型
                    if (contentList.get(position).getLessonInfo().getInternalType() == 1) {
                        // setBackground exists only from API 16; older devices get the same
                        // drawable through the deprecated setBackgroundDrawable.
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_corner_11_stroke_1_c584ff));
                        } else {
                            holder.typeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_white_corner_11_stroke_1_c584ff));
                        }
                        holder.typeView.setTextColor(context.getResources().getColor(R.color.C584FF));
                        holder.typeView.setText(context.getString(R.string.boutique_class));
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_corner_12));
                        } else {
                            holder.typeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_gray_corner_12));
                        }
                        holder.typeView.setTextColor(context.getResources().getColor(R.color.B3C2FF));
                        holder.typeView.setText(context.getString(R.string.open_class));
                    }
                }
                break;
            case TYPE_NORMAL:
                break;
            case TYPE_DEBUG:
                break;
            case TYPE_AUDITION:
                break;
            default:

                break;
        }

        //适合等级
        if (contentList.get(position).getLessonInfo() != null) {
            // Both bounds must be positive to show a level. Equal bounds show one number, e.g. min
            // 3 and max 3 give fit_level followed by "3"; different bounds give a range, e.g. min
            // 2 and max 5 give fit_level followed by "2~5". A zero or negative bound hides and
            // clears the view.
            if (contentList.get(position).getLessonInfo().getMaxLevel() > 0 && contentList.get(position).getLessonInfo().getMinLevel() > 0) {
                if (contentList.get(position).getLessonInfo().getMaxLevel() == contentList.get(position).getLessonInfo().getMinLevel()) {
                    holder.levelView.setVisibility(View.VISIBLE);
                    holder.levelView.setText(ResourceUtil.getString(R.string.fit_level) + getLevelString(contentList.get(position).getLessonInfo().getMinLevel()));
                } else {
                    holder.levelView.setVisibility(View.VISIBLE);
                    holder.levelView.setText(ResourceUtil.getString(R.string.fit_level) + getLevelString(contentList.get(position).getLessonInfo().getMinLevel()) + "~" + getLevelString(contentList.get(position).getLessonInfo().getMaxLevel()));
                }
            } else {
                holder.levelView.setVisibility(View.GONE);
                holder.levelView.setText("");
            }
        } else {
            holder.levelView.setVisibility(View.GONE);
            holder.levelView.setText("");
        }

        //课程图片
        if (contentList.get(position).getLessonInfo() != null && contentList.get(position).getLessonInfo().getLessonUrl() != null) {
            // DiskCacheStrategy.SOURCE keeps the downloaded original in Glide's disk cache;
            // without a URL the default item drawable is set directly.
            Glide.with(context).load(contentList.get(position).getLessonInfo().getLessonUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.unite_item_default);
        }

        // A new listener replaces the previous one on every bind, so a recycled row opens the
        // course it now shows.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(context, PublicClassDetailsActivity.class);
                // The period id is read from the list at the position captured when this row was
                // bound.
                intent.putExtra("publicclass", contentList.get(position).getPeriodId());
                context.startActivity(intent);

                StatService.trackCustomEvent(context,"homepage_latestcurriculum", " ");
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
        public final TextView typeView;
        public final TextView levelView;
        public final LinearLayout contentLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_content);
            nameView = view.findViewById(R.id.text_title);
            timeView = view.findViewById(R.id.text_time);
            typeView = view.findViewById(R.id.text_class_type);
            levelView = view.findViewById(R.id.text_class_level);
            contentLayout = view.findViewById(R.id.layout_content);
        }
    }

    /**
     * 获取等级信息
     *
     * @param level 等级
     */
    private String getLevelString(int level) {
        // Returns only the level's decimal digits, e.g. 4 gives "4", with no text around the
        // number.
        return level + "";
    }

}
