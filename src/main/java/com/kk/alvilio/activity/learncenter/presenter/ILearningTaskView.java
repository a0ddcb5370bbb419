/*
 * Callbacks for the learning-task screen: results of the task-list and reward requests, plus the
 * reward popup's go-get click.
 */
package com.kk.alvilio.activity.learncenter.presenter;

import com.alvilio.baselibs.model.bean.GetRewardBean;
import com.alvilio.baselibs.model.bean.LearningTaskBean;

public interface ILearningTaskView {
    void getLearnTaskSuccess(LearningTaskBean learningTaskBean);

    void getLearnTaskFailure(String errorMsg);

    void onClickGetReward();

    void getRewardSuccess(GetRewardBean getRewardBean);

    void getRewardFailure(String errorMsg);

}
