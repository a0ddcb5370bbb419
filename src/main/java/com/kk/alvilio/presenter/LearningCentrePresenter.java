/*
 * Sends the learning-centre network requests through the OkHttpUtils singleton and turns each
 * asynchronous response into one success or failure call on the ILearningCentreView given to the
 * constructor. Each method builds its request with HttpRequestFormer, then in the callback accepts
 * a response only when its code equals "00000000" or isSuccess() is true. List results must also
 * be non-empty. onFailure and onError always go to the failure method. The view reference is held
 * for the presenter's whole life, so a late response still reaches it.
 */
package com.kk.alvilio.presenter;

import android.text.TextUtils;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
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

import okhttp3.Call;

public class LearningCentrePresenter {
    /**
     * Receiver of every result; set once in the constructor and never replaced or cleared.
     */
    private ILearningCentreView ilearningCentreView;
    public LearningCentrePresenter(ILearningCentreView view){
        this.ilearningCentreView =view;
    }

    /**
     * 获取课程信息列表
     */
    public void getLessonInfoList(int bookNum){
        // Uses the form-style postRequest, unlike the restful calls below; bookNum goes into the
        // request unchanged.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getLearnInfoList(bookNum), new ModelCallBack<LessonInfoBean>() {
            @Override
            public void onSuccess(LessonInfoBean lessonInfoBean) {
                // Failure here passes the server code on; a good code with a null or empty list
                // also fails but carries "00000000", which is how the view can tell an empty list
                // from a server error.
                if(TextUtils.equals("00000000",lessonInfoBean.getTagCode())){
                    if(lessonInfoBean.getLessonInfoList() == null || lessonInfoBean.getLessonInfoList().size() ==0) {
                        ilearningCentreView.getLessonInfoListFailure(lessonInfoBean.getTagCode());
                    }else{
                        ilearningCentreView.getLessonInfoListSuccess(lessonInfoBean);
                    }
                }else{
                    ilearningCentreView.getLessonInfoListFailure(lessonInfoBean.getTagCode());
                }
            }
            @Override
            public void onFailure() {
                // No cause is available on onFailure, so an empty string is sent; onError sends
                // the exception message, which may be null.
                ilearningCentreView.getLessonInfoListFailure("");
            }
            @Override
            public void onError(Call call, Exception e) {
                ilearningCentreView.getLessonInfoListFailure(e.getMessage());
            }
        });
    }

    /**
     * 获取学习进度
     */
    public void getLearnSchedule(boolean needLoadData) {
        // needLoadData is not used for the request itself, only handed back so the view can decide
        // whether to reload.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getLearnSchedule(), new ModelCallBack<LearningCenterInfoBean>() {
            @Override
            public void onSuccess(LearningCenterInfoBean learningCenterInfoBean) {
                if(TextUtils.equals("00000000",learningCenterInfoBean.getTagCode())){
                    ilearningCentreView.getLearnScheduleSuccess(learningCenterInfoBean,needLoadData);
                }else{
                    ilearningCentreView.getLearnScheduleFailure(learningCenterInfoBean.getTagCode());
                }
            }
            @Override
            public void onFailure() {
                ilearningCentreView.getLearnScheduleFailure("");
            }
            @Override
            public void onError(Call call, Exception e) {
                ilearningCentreView.getLearnScheduleFailure(e.getMessage());
            }
        });
    }

    /**
     * 刷新学习进度
     */
    public void refreshLearnSchedule(LessonInfoBean.LessonInfoListBean lessonInfoListBean) {
        // Same request as getLearnSchedule, but results go to the refresh callbacks together with
        // the lesson that triggered the refresh.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getLearnSchedule(), new ModelCallBack<LearningCenterInfoBean>() {
            @Override
            public void onSuccess(LearningCenterInfoBean learningCenterInfoBean) {
                if(TextUtils.equals("00000000",learningCenterInfoBean.getTagCode())){
                    ilearningCentreView.refreshLearnScheduleSuccess(learningCenterInfoBean,lessonInfoListBean);
                }else{
                    ilearningCentreView.refreshLearnScheduleFailure(learningCenterInfoBean.getTagCode());
                }
            }
            @Override
            public void onFailure() {
                ilearningCentreView.refreshLearnScheduleFailure("");
            }
            @Override
            public void onError(Call call, Exception e) {
                ilearningCentreView.refreshLearnScheduleFailure(e.getMessage());
            }
        });
    }

    /**
     * 获取复习字词列表
     */
    public void getWordsList(int unitOrder) {
        // Fetches the review list for the unit; unitOrder is echoed back as lessonNum and
        // canWeDraw is fixed to true.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPreList(unitOrder, GameActivity.REVIEW),
                new ModelCallBack<RePreViewBean>() {
                    @Override
                    public void onSuccess(RePreViewBean bean) {
                        if(bean.isSuccess()){
                            // An empty type list counts as failure; the word-list failure methods
                            // take no arguments, so the cause is not passed on.
                            if(bean.getData().getTypeList() == null || bean.getData().getTypeList().size() ==0) {
                                ilearningCentreView.getLessonReviewWordListFailure();
                            }else{
                                ilearningCentreView.getLessonReviewWordListSuccess(bean,unitOrder,true);
                            }
                        }else{
                            ilearningCentreView.getLessonReviewWordListFailure();
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getLessonReviewWordListFailure();
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        ilearningCentreView.getLessonReviewWordListFailure();
                    }
                });
    }

    /**
     * 获取预习字词列表
     */
    public void getPrWordsList(int unitOrder) {
        // Same flow as getWordsList with the preview type, preview callbacks and canWeDraw fixed
        // to false.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPreList(unitOrder, GameActivity.PREVIEW),
                new ModelCallBack<RePreViewBean>() {
                    @Override
                    public void onSuccess(RePreViewBean bean) {
                        if(bean.isSuccess()){
                            if(bean.getData().getTypeList() == null || bean.getData().getTypeList().size() ==0) {
                                ilearningCentreView.getLessonPreviewWordListFailure();
                            }else{
                                ilearningCentreView.getLessonPreviewWordListSuccess(bean,unitOrder,false);
                            }
                        }else{
                            ilearningCentreView.getLessonPreviewWordListFailure();
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getLessonPreviewWordListFailure();
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        ilearningCentreView.getLessonPreviewWordListFailure();
                    }
                });
    }

    /**
     * 打开宝箱
     */
    public void getOpenTreasure(int ordinal,int point) {
        // Posted as a restful request; ordinal and point both go into the request, and point is
        // also returned as the success position.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.openTreasure(ordinal, point),
                new ModelCallBack<OpenTreasureNewBean>() {
                    @Override
                    public void onSuccess(OpenTreasureNewBean openTreasureNewBean) {
                        // This response type reports its result in getCode rather than getTagCode.
                        if("00000000".equals(openTreasureNewBean.getCode())){
                            if(openTreasureNewBean ==null){
                                ilearningCentreView.getOpenTreasureFailure("");
                            }else{
                                ilearningCentreView.getOpenTreasureSuccess(openTreasureNewBean,point);
                            }
                        }else{
                            ilearningCentreView.getOpenTreasureFailure(openTreasureNewBean.getCode());
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getOpenTreasureFailure("");
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Unlike most methods here, onError sends an empty code instead of the
                        // exception message.
                        ilearningCentreView.getOpenTreasureFailure("");
                    }
                });
    }


    /**
     * 获取RESTFUL配置
     */
    public void getConfig(String keyType,int point,int position) {
        // keyType selects which configuration is fetched; point and position are not sent, only
        // echoed back on success.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRestfulConfig(keyType),
                new ModelCallBack<GetConfigGsonBean>() {
                    @Override
                    public void onSuccess(GetConfigGsonBean getConfigGsonBean) {
                        if("00000000".equals(getConfigGsonBean.getCode())){
                            if(getConfigGsonBean ==null){
                                ilearningCentreView.getConfigFailure();
                            }else{
                                // Every failure path, whether a bad code or a transport error,
                                // ends in the same argument-less getConfigFailure.
                                ilearningCentreView.getConfigSuccess(getConfigGsonBean,point,position);
                            }
                        }else{
                            ilearningCentreView.getConfigFailure();
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getConfigFailure();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ilearningCentreView.getConfigFailure();
                    }
                });
    }

    /**
     * 获取动态信息列表
     */
    public void getDynamicList() {
        // The user id comes from CommCache, with fixed arguments 0 and 20.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getDynamicList(
                CommCache.getUserInfo().getUserId()
                ,0
                ,20),
                new ModelCallBack<GetDynamicBean>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ilearningCentreView.onDynamicListFailed();
                    }

                    @Override
                    public void onSuccess(GetDynamicBean getDynamicBean) {
                        // A null bean or a code other than "00000000" in getTagCode both become
                        // onDynamicListFailed, which carries no cause.
                        if (getDynamicBean!=null && "00000000".equals(getDynamicBean.getTagCode())){
                            ilearningCentreView.onDynamicList(getDynamicBean);
                        }else {
                            ilearningCentreView.onDynamicListFailed();
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.onDynamicListFailed();
                    }
                });
    }

    /**
     * 获取经验信息列表
     */
    public void getExpList() {
        // The user id is turned into a string by concatenation, for example 42 becomes "42".
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getExpList(CommCache.getInstance().getUserInfo().getUserId() + ""),
                new ModelCallBack<GrowthExpListBean>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ilearningCentreView.onExpListFailed();
                    }

                    @Override
                    public void onSuccess(GrowthExpListBean growthExpListBean) {
                        // Both a null bean and a bad tag code end in onExpListFailed.
                        if (growthExpListBean!=null&& "00000000"
                                .equals(growthExpListBean.getTagCode())){
                            ilearningCentreView.onExpList(growthExpListBean);
                        }else {
                            ilearningCentreView.onExpListFailed();
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.onExpListFailed();
                    }
                });
    }


    /**
     * 获取用户累计学习天数
     */
    public void getUserLearnDays() {
        // Uses the form-style postRequest with no arguments from this class.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getUserLearnDays(),
                new ModelCallBack<UserLearnDaysBean>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // toString includes the exception class and message, so unlike getMessage
                        // it is never null.
                        ilearningCentreView.getUserLearnDaysFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(UserLearnDaysBean response) {
                        if (response!=null&&"00000000".equals(response.getTagCode())){
                            ilearningCentreView.getUserLearnDaysSuccess(response);
                        }else {
                            // The failure code is the response's tag code, or an empty string when
                            // the response itself is null.
                            ilearningCentreView.getUserLearnDaysFailure(response != null ? response.getTagCode() : "");
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getUserLearnDaysFailure("");
                    }
                });
    }

    /**
     * 获取成长页信息
     */
    public void getHomeData(int uid) {
        // uid is sent as its decimal string, for example 7 becomes "7"; the result is checked with
        // getCode.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getHome(String.valueOf(uid)),
                new ModelCallBack<GrowthHomeBean>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ilearningCentreView.getHomeDataFailure();
                    }

                    @Override
                    public void onSuccess(GrowthHomeBean growthHomeBean) {
                        if (growthHomeBean!=null&&"00000000".equals(growthHomeBean.getCode())){
                            ilearningCentreView.getHomeDataSuccess(growthHomeBean);
                        }else {
                            ilearningCentreView.getHomeDataFailure();
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getHomeDataFailure();
                    }
                });
    }

    /**
     * 获取学习任务列表
     */
    public void getLearningTask() {
        // The request is always built with the fixed argument 1.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getLearnTask(1),
                new ModelCallBack<LearningTaskBean>() {
                    @Override
                    public void onSuccess(LearningTaskBean bean) {
                        if(bean.isSuccess()){
                            // An empty or missing task list fails with an empty string, while a
                            // server failure passes getErrorMsg, so the view's errorCode may hold
                            // a message text.
                            if(bean.getData().getTaskList() == null || bean.getData().getTaskList().size() ==0) {
                                ilearningCentreView.getLearnTaskFailure("");
                            }else{
                                ilearningCentreView.getLearnTaskSuccess(bean);
                            }
                        }else{
                            ilearningCentreView.getLearnTaskFailure(bean.getErrorMsg());
                        }
                    }
                    @Override
                    public void onFailure() {
                        ilearningCentreView.getLearnTaskFailure("");
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        // Transport exceptions pass their message, which may be null.
                        ilearningCentreView.getLearnTaskFailure(e.getMessage());
                    }
                });
    }
}
