/*
 * Sends the task-list and reward requests and turns each outcome into exactly one call on the
 * ILearningTaskView given to the constructor. A response with a failure flag, missing content, a
 * failed call or an exception all go to the matching failure method. Some of these carry an empty
 * message, some the server's error message or code, and some the exception's message. Callers must
 * handle an empty message, because the failure methods do not tell these cases apart.
 */
package com.kk.alvilio.activity.learncenter.presenter;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.http.HttpRequestFormer;
import com.alvilio.baselibs.model.bean.GetRewardBean;
import com.alvilio.baselibs.model.bean.LearningTaskBean;

import okhttp3.Call;

public class LearningTaskPresenter {

    private ILearningTaskView learningTaskView;

    public LearningTaskPresenter(ILearningTaskView learningTaskView) {
        this.learningTaskView = learningTaskView;
    }

    public void getLearningTask(int category) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getLearnTask(category), new ModelCallBack<LearningTaskBean>() {
            @Override
            public void onSuccess(LearningTaskBean learningTaskBean) {
                if (learningTaskBean.isSuccess()) {
                    // A successful response with a null or empty task list is reported as a
                    // failure with an empty message, so getLearnTaskSuccess always receives at
                    // least one task.
                    if (learningTaskBean.getData().getTaskList() == null || learningTaskBean.getData().getTaskList().size() == 0) {
                        learningTaskView.getLearnTaskFailure("");
                    } else {
                        learningTaskView.getLearnTaskSuccess(learningTaskBean);
                    }
                } else {
                    learningTaskView.getLearnTaskFailure(learningTaskBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure() {
                learningTaskView.getLearnTaskFailure("");
            }

            @Override
            public void onError(Call call, Exception e) {
                learningTaskView.getLearnTaskFailure(e.getMessage());
            }
        });
    }

    public void getReward(int rewardId) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getLearnTaskReward(rewardId), new ModelCallBack<GetRewardBean>() {
            @Override
            public void onSuccess(GetRewardBean getRewardBean) {
                // Success also needs non-null data, because the reward popup reads getData() for
                // the type and count.
                if (getRewardBean.isSuccess() && getRewardBean.getData() != null) {
                    learningTaskView.getRewardSuccess(getRewardBean);
                } else {
                    // The response code, not an error message, is passed as the failure text.
                    learningTaskView.getRewardFailure(getRewardBean.getCode());
                }
            }

            @Override
            public void onFailure() {
                learningTaskView.getRewardFailure("");
            }

            @Override
            public void onError(Call call, Exception e) {
                learningTaskView.getRewardFailure(e.getMessage());
            }
        });
    }
}
