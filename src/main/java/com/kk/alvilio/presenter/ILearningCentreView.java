/*
 * Callbacks through which LearningCentrePresenter delivers results to the learning-centre screen.
 * Each request has a success method carrying the parsed bean and a failure method. Some failure
 * methods carry a string that may be a server code, an exception message, null or empty. Extra
 * arguments are echoed unchanged from the request so the screen can tell which item or mode a
 * result belongs to.
 */
package com.kk.alvilio.presenter;

import com.alvilio.baselibs.model.bean.GetConfigGsonBean;
import com.alvilio.baselibs.model.bean.GetDynamicBean;
import com.alvilio.baselibs.model.bean.GrowthExpListBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.model.bean.LearningCenterInfoBean;
import com.alvilio.baselibs.model.bean.LearningTaskBean;
import com.alvilio.baselibs.model.bean.LessonInfoBean;
import com.alvilio.baselibs.model.bean.OpenTreasureNewBean;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.bean.UserLearnDaysBean;

public interface ILearningCentreView {
    void getLessonInfoListSuccess(LessonInfoBean bean);

    /**
     * The presenter also calls this with "00000000" when the server succeeded but the lesson list
     * was null or empty.
     */
    void getLessonInfoListFailure(String errorCode);

    /**
     * refreshData is the needLoadData flag given to getLearnSchedule.
     */
    void getLearnScheduleSuccess(LearningCenterInfoBean bean,boolean refreshData);

    void getLearnScheduleFailure(String errorCode);

    /**
     * itemBean is the lesson passed to refreshLearnSchedule, returned so the screen knows which
     * lesson to update.
     */
    void refreshLearnScheduleSuccess(LearningCenterInfoBean bean, LessonInfoBean.LessonInfoListBean itemBean);

    void refreshLearnScheduleFailure(String errorCode);

    /**
     * The presenter passes canWeDraw as true here and false for the preview list.
     */
    void getLessonReviewWordListSuccess(RePreViewBean wordBean, int lessonNum, boolean canWeDraw);

    void getLessonPreviewWordListSuccess(RePreViewBean wordBean, int lessonNum, boolean canWeDraw);

    void getLessonReviewWordListFailure();

    void getLessonPreviewWordListFailure();

    /**
     * position receives the point argument of getOpenTreasure.
     */
    void getOpenTreasureSuccess(OpenTreasureNewBean openTreasureNewBean, int position);

    void getOpenTreasureFailure(String errorCode);

    void getConfigSuccess(GetConfigGsonBean configGsonBean, int point, int position);

    void getConfigFailure();

    void onClickReView(LessonInfoBean.LessonInfoListBean lessonInfoListBean);

    void onClickPreView(LessonInfoBean.LessonInfoListBean lessonInfoListBean);

    void onClickShare();

    void onDynamicList(GetDynamicBean bean);

    void onDynamicListFailed();

    void onExpList(GrowthExpListBean bean);

    void onExpListFailed();

    void getUserLearnDaysSuccess(UserLearnDaysBean result);

    void getUserLearnDaysFailure(String errorCode);

    void getHomeDataSuccess(GrowthHomeBean data);

    void getHomeDataFailure();

    void getLearnTaskSuccess(LearningTaskBean learnTaskBean);

    /**
     * errorCode may be empty, an exception message, or the bean's error message rather than a
     * code.
     */
    void getLearnTaskFailure(String errorCode);
}
