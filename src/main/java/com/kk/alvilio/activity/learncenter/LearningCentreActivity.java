package com.kk.alvilio.activity.learncenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.GetConfigGsonBean;
import com.alvilio.baselibs.model.bean.GetDynamicBean;
import com.alvilio.baselibs.model.bean.GetGoalShowBean;
import com.alvilio.baselibs.model.bean.GrowthExpListBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.model.bean.LearningCenterInfoBean;
import com.alvilio.baselibs.model.bean.LearningTaskBean;
import com.alvilio.baselibs.model.bean.LessonInfoBean;
import com.alvilio.baselibs.model.bean.OpenTreasureNewBean;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.bean.TeacherInfoBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserLearnDaysBean;
import com.alvilio.baselibs.model.event.EventLearningCentre;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.activity.main.LearningRankingActivity;
import com.kk.alvilio.activity.main.StarStrategyActivity;
import com.kk.alvilio.activity.main.dialog.LearningCentreShareDialog;
import com.kk.alvilio.adapter.LearningCentreRecycleAdapter;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.presenter.ILearningCentreView;
import com.kk.alvilio.presenter.LearningCentrePresenter;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.GetStarsDialog;
import com.kk.alvilio.view.LearingStarDialog;
import com.kk.alvilio.view.LearnCenterLevelSelectPopWindow;
import com.kk.alvilio.view.ReviewDialog;
import com.kk.alvilio.view.ReviewShareDialog;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 学习中心: the learning map of one level (LearningCentreRecycleAdapter). A stone opens the lesson's
 * preview and review stars (ReviewDialog) and from there its games; the chest at the end of the
 * map holds stars once every lesson has stars on both sides. The head shows the level (a drop-down
 * of the levels up to the child's own), learning days and stars, and leads to the stars page, the
 * tasks, the ranking and sharing the progress.
 */
public class LearningCentreActivity extends BaseActivity implements ILearningCentreView,
        LearningCentreRecycleAdapter.IRecycleViewCallBack, LearnCenterLevelSelectPopWindow.IPopWindowExcuteCallBack {

    private static final int CHEST_POSITION = 1;

    @BindView(R.id.image_back)
    ImageView backView;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_learn_days)
    TextView tvLearnDays;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recycler_learning_map)
    RecyclerView recyclerView;

    private LearningCentrePresenter presenter;
    private LearningCentreRecycleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LearnCenterLevelSelectPopWindow levelWindow;
    private ReviewDialog reviewDialog;
    private List<LearningCenterInfoBean.LevelInfoListBean> levels = new ArrayList<>();
    private LearningCenterInfoBean.LevelInfoListBean currentLevel;
    private List<LessonInfoBean.LessonInfoListBean> lessons = new ArrayList<>();
    private LessonInfoBean.LessonInfoListBean lastLesson;
    private int myLevelRank = 1;
    private int learnDays;
    private int stars;

    public LearningCentreActivity() {
        super(R.layout.activity_learning_centre);
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LearningCentreRecycleAdapter(this, this);
        recyclerView.setAdapter(adapter);
        levelWindow = new LearnCenterLevelSelectPopWindow(this, this);
    }

    @Override
    protected void initData() {
        presenter = new LearningCentrePresenter(this);
        UserInfoBean userInfo = CommCache.getUserInfo();
        if (userInfo != null && userInfo.getStudentInfo() != null) {
            myLevelRank = Math.max(1, userInfo.getStudentInfo().getUserLevel());
            stars = userInfo.getStudentInfo().getPoint();
            tvStar.setText(String.valueOf(stars));
        }
        presenter.getLearnSchedule(true);
        presenter.getUserLearnDays();
        if (userInfo != null) {
            presenter.getHomeData(userInfo.getUserId());
        }
    }

    @Override
    protected void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLevel != null) {
                    levelWindow.showLocation(tvLevel, levels, myLevelRank, currentLevel.getRank());
                }
            }
        });
        tvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearningCentreActivity.this, StarStrategyActivity.class));
            }
        });
        tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearningCentreActivity.this, LearningTasksActivity.class));
            }
        });
        tvRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearningCentreActivity.this, LearningRankingActivity.class));
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReviewShareDialog(LearningCentreActivity.this, R.style.Theme_fullScreenDialog, LearningCentreActivity.this).show();
            }
        });
    }

    /**
     * Back from the games of a lesson the map and the stars are loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (lastLesson != null) {
            presenter.refreshLearnSchedule(lastLesson);
            UserInfoBean userInfo = CommCache.getUserInfo();
            if (userInfo != null) {
                presenter.getHomeData(userInfo.getUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventLearningCentre event) {
        if (event.getCode() == 3026 && event.isSuccess()) {
            presenter.getLearnSchedule(true);
        }
    }

    // ---- the levels and the map ------------------------------------------------------------

    /**
     * The child's own level is shown first; a level picked from the drop-down stays picked.
     */
    @Override
    public void getLearnScheduleSuccess(LearningCenterInfoBean bean, boolean refreshData) {
        levels.clear();
        if (bean.getLevelInfoList() != null) {
            levels.addAll(bean.getLevelInfoList());
        }
        LearningCenterInfoBean.LevelInfoListBean shown = null;
        for (LearningCenterInfoBean.LevelInfoListBean level : levels) {
            if (currentLevel != null ? level.getLevelId() == currentLevel.getLevelId() : level.getRank() <= myLevelRank) {
                shown = level;
            }
        }
        if (shown == null && levels.size() > 0) {
            shown = levels.get(0);
        }
        if (shown == null) {
            return;
        }
        currentLevel = shown;
        tvLevel.setText(currentLevel.getLevelNum());
        if (refreshData) {
            presenter.getLessonInfoList(currentLevel.getLevelId());
        }
    }

    @Override
    public void getLearnScheduleFailure(String errorCode) {
        Util.showToast(this, R.string.net_not_work);
    }

    @Override
    public void refreshLearnScheduleSuccess(LearningCenterInfoBean bean, LessonInfoBean.LessonInfoListBean itemBean) {
        getLearnScheduleSuccess(bean, true);
    }

    @Override
    public void refreshLearnScheduleFailure(String errorCode) {
        Util.showToast(this, R.string.net_not_work);
    }

    /**
     * The stones of a level above the child's own stay locked.
     */
    @Override
    public void getLessonInfoListSuccess(LessonInfoBean bean) {
        lessons.clear();
        lessons.addAll(bean.getLessonInfoList());
        adapter.refreshData(bean.getLessonInfoList(), bean.getMyLessonId(), bean.getHasOpen(),
                currentLevel.getRank() <= myLevelRank, false);
    }

    @Override
    public void getLessonInfoListFailure(String errorCode) {
        Util.showToast(this, R.string.net_not_work);
    }

    @Override
    public void onGetBeerPosition(int pageIndex, int pagePosition) {
        layoutManager.scrollToPositionWithOffset(pageIndex, 0);
    }

    @Override
    public void onSelectLevel(int levelId, String levelNum, String levelName, int rank) {
        for (LearningCenterInfoBean.LevelInfoListBean level : levels) {
            if (level.getLevelId() == levelId) {
                currentLevel = level;
            }
        }
        tvLevel.setText(levelNum);
        levelWindow.dismiss();
        presenter.getLessonInfoList(levelId);
    }

    @Override
    public void onLevelWindowDismiss() {
        tvLevel.setSelected(false);
    }

    @Override
    public void onLevelWindowShow() {
        tvLevel.setSelected(true);
    }

    // ---- a lesson: its stars, preview and review -------------------------------------------

    /**
     * Shows the lesson's stars with its teacher (when the child had it) in ReviewDialog.
     */
    @Override
    public void onStoneClick(final LessonInfoBean.LessonInfoListBean lessonInfoListBean, boolean isLessonOpen) {
        if (!isLessonOpen) {
            Util.showToast(this, R.string.unlocked_yet);
            return;
        }
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getTeacherInfo(lessonInfoListBean.getLessonId()), new ModelCallBack<TeacherInfoBean>() {
            @Override
            public void onSuccess(TeacherInfoBean teacherInfoBean) {
                showReviewDialog(lessonInfoListBean, teacherInfoBean != null ? teacherInfoBean : new TeacherInfoBean());
            }

            @Override
            public void onFailure() {
                showReviewDialog(lessonInfoListBean, new TeacherInfoBean());
            }

            @Override
            public void onError(Call call, Exception e) {
                showReviewDialog(lessonInfoListBean, new TeacherInfoBean());
            }
        });
    }

    private void showReviewDialog(LessonInfoBean.LessonInfoListBean lesson, TeacherInfoBean teacher) {
        if (isFinishing()) {
            return;
        }
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        reviewDialog = new ReviewDialog(this, R.style.Theme_fullScreenDialog, this, lesson, teacher);
        reviewDialog.show();
    }

    @Override
    public void onClickPreView(LessonInfoBean.LessonInfoListBean lessonInfoListBean) {
        lastLesson = lessonInfoListBean;
        reviewDialog.setClickDisEnable();
        presenter.getPrWordsList(lessonInfoListBean.getLessonId());
    }

    @Override
    public void onClickReView(LessonInfoBean.LessonInfoListBean lessonInfoListBean) {
        lastLesson = lessonInfoListBean;
        reviewDialog.setClickDisEnable();
        presenter.getWordsList(lessonInfoListBean.getLessonId());
    }

    @Override
    public void getLessonPreviewWordListSuccess(RePreViewBean wordBean, int lessonNum, boolean canWeDraw) {
        startGames(wordBean, lessonNum, GameActivity.PREVIEW);
    }

    @Override
    public void getLessonReviewWordListSuccess(RePreViewBean wordBean, int lessonNum, boolean canWeDraw) {
        startGames(wordBean, lessonNum, GameActivity.REVIEW);
    }

    @Override
    public void getLessonPreviewWordListFailure() {
        wordListFailed();
    }

    @Override
    public void getLessonReviewWordListFailure() {
        wordListFailed();
    }

    private void wordListFailed() {
        Util.showToast(this, R.string.request_error2);
        if (reviewDialog != null) {
            reviewDialog.setClickEnable();
        }
    }

    /**
     * The games of the map have no row in a list, so no index goes with them.
     */
    private void startGames(RePreViewBean wordBean, int lessonId, int learnType) {
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("word", wordBean);
        intent.putExtra("unitId", lessonId);
        intent.putExtra("learn_type", learnType);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    // ---- the chest ---------------------------------------------------------------------------

    /**
     * -1: some lesson still lacks stars, which LearingStarDialog explains; 0: the chest opens;
     * otherwise it is open already.
     */
    @Override
    public void onChestClick(int hasOpen) {
        if (hasOpen == -1) {
            new LearingStarDialog(this, R.style.Theme_fullScreenDialog).show();
        } else if (hasOpen == 0) {
            presenter.getOpenTreasure(currentLevel.getLevelId(), CHEST_POSITION);
        } else {
            Util.showToast(this, R.string.learning_centre_chest_open);
        }
    }

    /**
     * The chest's text comes from the config "treasureText" before its stars are shown.
     */
    @Override
    public void getOpenTreasureSuccess(OpenTreasureNewBean openTreasureNewBean, int position) {
        int reward = openTreasureNewBean.getData() != null ? openTreasureNewBean.getData().getRewardCount() : 0;
        stars += reward;
        tvStar.setText(String.valueOf(stars));
        presenter.getLessonInfoList(currentLevel.getLevelId());
        presenter.getConfig("treasureText", reward, position);
    }

    @Override
    public void getOpenTreasureFailure(String errorCode) {
        Util.showToast(this, R.string.learning_centre_chest_closed);
    }

    @Override
    public void getConfigSuccess(GetConfigGsonBean configGsonBean, int point, int position) {
        String content = "";
        if (configGsonBean.getData() != null && configGsonBean.getData().getConfigInfoList() != null) {
            for (GetConfigGsonBean.DataBean.ConfigInfoBean config : configGsonBean.getData().getConfigInfoList()) {
                if ("treasureText".equals(config.getConfigKey())) {
                    content = treasureText(config.getConfigValue(), position);
                }
            }
        }
        new GetStarsDialog(this, R.style.Theme_fullScreenDialog, point, content, true).show();
    }

    @Override
    public void getConfigFailure() {
        new GetStarsDialog(this, R.style.Theme_fullScreenDialog, 0, "", true).show();
    }

    /**
     * The config value is a list of {"position", "text"}.
     */
    private String treasureText(String value, int position) {
        try {
            JSONArray texts = new JSONArray(value);
            for (int i = 0; i < texts.length(); i++) {
                JSONObject text = texts.getJSONObject(i);
                if (text.optInt("position") == position) {
                    return text.optString("text");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    // ---- the head: days, stars, sharing ----------------------------------------------------

    @Override
    public void getUserLearnDaysSuccess(UserLearnDaysBean result) {
        learnDays = result.getDays();
        tvLearnDays.setText(getString(R.string.learning_centre_days, learnDays));
    }

    @Override
    public void getUserLearnDaysFailure(String errorCode) {
        tvLearnDays.setText(getString(R.string.learning_centre_days, learnDays));
    }

    @Override
    public void getHomeDataSuccess(GrowthHomeBean data) {
        if (data.getData() != null) {
            stars = data.getData().getMyPoint();
            tvStar.setText(String.valueOf(stars));
        }
    }

    @Override
    public void getHomeDataFailure() {
        // The cached stars stay shown.
    }

    /**
     * The progress card (days, stars and the lessons with stars) is made by the server and shown
     * in LearningCentreShareDialog, which shares it to WeChat moments.
     */
    @Override
    public void onClickShare() {
        int learnt = 0;
        for (LessonInfoBean.LessonInfoListBean lesson : lessons) {
            if (lesson.getPrPoint() > 0 || lesson.getRePoint() > 0) {
                learnt++;
            }
        }
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getGoal(learnDays, stars, learnt), new ModelCallBack<GetGoalShowBean>() {
            @Override
            public void onSuccess(GetGoalShowBean result) {
                if (result == null || !"00000000".equals(result.getCode()) || result.getData() == null) {
                    Util.showToast(LearningCentreActivity.this, R.string.request_error2);
                    return;
                }
                showShare(result.getData());
            }

            @Override
            public void onFailure() {
                Util.showToast(LearningCentreActivity.this, R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(LearningCentreActivity.this, R.string.net_not_work);
            }
        });
    }

    private void showShare(final GetGoalShowBean.DataBean goal) {
        LearningCentreShareDialog shareDialog = new LearningCentreShareDialog(this, R.style.Theme_fullScreenDialog, goal);
        shareDialog.setOnShareListener(new LearningCentreShareDialog.ShareListener() {
            @Override
            public void clickShare() {
                UMWeb web = new UMWeb(goal.getPicUrl());
                web.setTitle(goal.getGoalName());
                web.setDescription(goal.getGoalDesc());
                ShareManager.getInstance().share(LearningCentreActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Util.showToast(LearningCentreActivity.this, R.string.share_error);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Util.showToast(LearningCentreActivity.this, R.string.share_cancle);
                    }
                });
            }
        });
        shareDialog.show();
    }

    // ---- requests this screen does not make ------------------------------------------------

    @Override
    public void onDynamicList(GetDynamicBean bean) {
        // The friends' news belong to the growth page.
    }

    @Override
    public void onDynamicListFailed() {
        // The friends' news belong to the growth page.
    }

    @Override
    public void onExpList(GrowthExpListBean bean) {
        // The experience bubbles belong to the growth page.
    }

    @Override
    public void onExpListFailed() {
        // The experience bubbles belong to the growth page.
    }

    @Override
    public void getLearnTaskSuccess(LearningTaskBean learnTaskBean) {
        // The tasks are loaded by LearningTasksActivity.
    }

    @Override
    public void getLearnTaskFailure(String errorCode) {
        // The tasks are loaded by LearningTasksActivity.
    }

    @Override
    protected void onDestroy() {
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        super.onDestroy();
    }
}
