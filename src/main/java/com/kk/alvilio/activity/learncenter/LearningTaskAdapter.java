/*
 * Fills a list with learning tasks and their progress. setData copies the caller's tasks into the
 * adapter's own list and redraws. getView reuses row views through a ViewHolder and fills the
 * icon, title, status button and content text for each task. A task counts as done when every
 * detail's already count has reached its total. Rows that are not done get an active button that
 * hands the task to OnDoneClick. getTaskContent joins the detail texts, adding progress counts
 * unless the task's isShowSchedule is 0.
 */
package com.kk.alvilio.activity.learncenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.LearningTaskBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class LearningTaskAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter; setData clears and refills it, so later changes to the caller's list
     * do not show until setData runs again.
     */
    private List<LearningTaskBean.DataBean.TaskListBean> taskListBeanList;
    /**
     * Called with a row's task when its not-done button is tapped.
     */
    private LearningTaskAdapter.OnDoneClick onDoneClick;

    public LearningTaskAdapter(Context context, OnDoneClick onDoneClick) {
        this.taskListBeanList = new ArrayList<>();
        this.context = context;
        this.onDoneClick = onDoneClick;
    }

    /**
     * A null argument throws from addAll after the list has already been cleared.
     */
    public void setData(List<LearningTaskBean.DataBean.TaskListBean> taskListBeen) {
        taskListBeanList.clear();
        taskListBeanList.addAll(taskListBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return taskListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so a list's getItemAtPosition gives nothing here; the
        // row's task reaches callers only through OnDoneClick.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setData reorders or replaces the tasks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LearningTaskAdapter.ViewHolder viewHolder;
        // A new row is inflated against the parent for correct layout params but not attached to
        // it; its holder is stored in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learning_task, viewGroup, false);
            viewHolder = new LearningTaskAdapter.ViewHolder();
            viewHolder.imgPoster = (ImageView) convertView.findViewById(R.id.img_poster);
            viewHolder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LearningTaskBean.DataBean.TaskListBean taskListBean = taskListBeanList.get(position);
        // An empty icon or title clears the view, so a recycled row never shows a previous task.
        if (!TextUtils.isEmpty(taskListBean.getTaskIcon())) {
            Glide.with(context).load(taskListBean.getTaskIcon()).into(viewHolder.imgPoster);
        } else {
            Glide.with(context).load((String) null).into(viewHolder.imgPoster);
        }
        if (!TextUtils.isEmpty(taskListBean.getTaskTitle())) {
            viewHolder.tvName.setText(taskListBean.getTaskTitle());
        } else {
            viewHolder.tvName.setText("");
        }
        // A disabled view delivers no clicks, so a listener left on a reused row from an earlier
        // not-done task never fires here.
        if (isHadDone(taskListBean.getTaskDetail())) {
            viewHolder.tvSelect.setText(context.getResources().getString(R.string.already_done));
            viewHolder.tvSelect.setBackground(null);
            viewHolder.tvSelect.setEnabled(false);
            viewHolder.tvSelect.setTextColor(ResourceUtil.getColor(R.color.kk_e66c00));
        } else {
            viewHolder.tvSelect.setText(context.getResources().getString(R.string.had_done));
            viewHolder.tvSelect.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8116_corner_13));
            viewHolder.tvSelect.setTextColor(ResourceUtil.getColor(R.color.white));
            viewHolder.tvSelect.setEnabled(true);
            // A fresh listener is set on each bind and captures this row's task, replacing any
            // listener from the view's previous row.
            viewHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    onDoneClick.onDoneCallBack(taskListBean);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // Rebuilt on every bind; getTaskContent also writes the unescaped text back into the
        // detail beans.
        viewHolder.tvContent.setText(getTaskContent(taskListBean.getTaskDetail(), taskListBean.getIsShowSchedule()));
        return convertView;
    }

    /**
     * Each detail's literal backslash-n becomes a real newline and is stored back into the bean,
     * so later calls find nothing left to replace. Details are joined with "\n", and an empty list
     * gives "". With progress shown, "Read\\nbook" at 1/3 and "Quiz" at 2/2 give "Read\nbook
     * (1/3)\nQuiz  (2/2)". Without progress, an empty first text leaves content empty, so the next
     * entry gets no leading newline.
     */
    private String getTaskContent(List<LearningTaskBean.DataBean.TaskListBean.TaskDetailBean> taskDetailBeans, int isShowSchedule) {
        String content = "";
        // Only 0 hides the counts; any other value shows them.
        if (isShowSchedule == 0) {//不显示进度
            for (LearningTaskBean.DataBean.TaskListBean.TaskDetailBean taskDetail : taskDetailBeans) {
                taskDetail.setTaskContent(taskDetail.getTaskContent().replace("\\n", "\n"));
                if (TextUtils.isEmpty(content)) {
                    content = content + taskDetail.getTaskContent();
                } else {
                    content = content + "\n" + taskDetail.getTaskContent();
                }
            }
        } else {//显示进度
            for (LearningTaskBean.DataBean.TaskListBean.TaskDetailBean taskDetail : taskDetailBeans) {
                taskDetail.setTaskContent(taskDetail.getTaskContent().replace("\\n", "\n"));
                if (TextUtils.isEmpty(content)) {
                    content = content + taskDetail.getTaskContent() + "  (" + taskDetail.getAlready() + "/" + taskDetail.getTotal() + ")";
                } else {
                    content = content + "\n" + taskDetail.getTaskContent() + "  (" + taskDetail.getAlready() + "/" + taskDetail.getTotal() + ")";
                }
            }
        }
        return content;
    }

    /**
     * Done unless some detail's already is below its total, so 3/3 and 2/5 give false, while an
     * empty detail list counts as done.
     */
    private boolean isHadDone(List<LearningTaskBean.DataBean.TaskListBean.TaskDetailBean> taskDetailBeans) {
        boolean isDone = true;
        for (LearningTaskBean.DataBean.TaskListBean.TaskDetailBean taskDetail : taskDetailBeans) {
            if (taskDetail.getAlready() < taskDetail.getTotal()) {
                isDone = false;
            }
        }
        return isDone;
    }

    public interface OnDoneClick {
        void onDoneCallBack(LearningTaskBean.DataBean.TaskListBean taskListBean);
    }

    /**
     * Caches one row's child views so reused rows skip the findViewById lookups.
     */
    class ViewHolder {
        public ImageView imgPoster;
        public TextView tvContent;
        public TextView tvName;
        public TextView tvSelect;
    }
}
