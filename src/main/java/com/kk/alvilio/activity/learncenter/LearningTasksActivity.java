package com.kk.alvilio.activity.learncenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.GetRewardBean;
import com.alvilio.baselibs.model.bean.LearningTaskBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.learncenter.presenter.ILearningTaskView;
import com.kk.alvilio.activity.learncenter.presenter.LearningTaskPresenter;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.utils.Util;

import butterknife.BindView;

/**
 * 学习任务: the tasks with their progress; a task's button asks for its reward, which
 * LearnTaskRewardDialog shows, and the list is loaded again.
 */
public class LearningTasksActivity extends BaseActivity implements ILearningTaskView, LearningTaskAdapter.OnDoneClick {

    private static final int TASK_CATEGORY = 1;

    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolbarLayout;

    private ListView taskListView;
    private LearningTaskAdapter adapter;
    private LearningTaskPresenter presenter;
    private LearnTaskRewardDialog rewardDialog;

    public LearningTasksActivity() {
        super(R.layout.activity_learning_tasks);
    }

    @Override
    protected void initView() {
        ((TextView) toolbarLayout.findViewById(R.id.text_toolbar_center)).setText(R.string.learning_tasks_title);
        toolbarLayout.findViewById(R.id.text_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        taskListView = (ListView) findViewById(R.id.list_learning_task);
        adapter = new LearningTaskAdapter(this, this);
        taskListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new LearningTaskPresenter(this);
        presenter.getLearningTask(TASK_CATEGORY);
    }

    @Override
    public void onDoneCallBack(LearningTaskBean.DataBean.TaskListBean taskListBean) {
        presenter.getReward(taskListBean.getTaskId());
    }

    @Override
    public void getLearnTaskSuccess(LearningTaskBean learningTaskBean) {
        adapter.setData(learningTaskBean.getData().getTaskList());
    }

    @Override
    public void getLearnTaskFailure(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void getRewardSuccess(GetRewardBean getRewardBean) {
        rewardDialog = new LearnTaskRewardDialog(this, R.style.Theme_fullScreenDialog, getRewardBean, this);
        rewardDialog.show();
        presenter.getLearningTask(TASK_CATEGORY);
    }

    /**
     * The presenter hands on the answer's code here, which means nothing to a child.
     */
    @Override
    public void getRewardFailure(String errorMsg) {
        Util.showToast(this, R.string.learning_task_reward_failed);
    }

    /**
     * The honey reward's "go get" button: the honey is used on the growth page, so the dialog
     * closes and the child goes back there.
     */
    @Override
    public void onClickGetReward() {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        finish();
    }

    /**
     * A message or code from the server is shown as it is; without one the request failed.
     */
    private void showError(String errorMsg) {
        Util.showToast(this, TextUtils.isEmpty(errorMsg) ? getString(R.string.request_error2) : errorMsg);
    }

    @Override
    protected void onDestroy() {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        super.onDestroy();
    }
}
