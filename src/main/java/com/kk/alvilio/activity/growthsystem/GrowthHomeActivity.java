/*
 * Shows either the user's own home or a friend's in the same views, chosen by ownerUserId.
 * loadHome asks LearningCentrePresenter for the own home and sends direct requests for a friend's;
 * each home, bubble and news answer checks that its home is still the one shown before reaching
 * onHomeData, showExpList or showDynamicList. The learning map is a second path through the
 * presenter's schedule, lesson, word-list and chest answers, which keep currentLevel, lessons and
 * stars for the level drop-down, the review dialog, the games and the share card. onResume reloads
 * the home; onRestart reloads the map after a lesson.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.bearanimation.GiftPlayer;
import com.alvilio.baselibs.model.bean.GetApprenticeshipListBean;
import com.alvilio.baselibs.model.bean.GetConfigGsonBean;
import com.alvilio.baselibs.model.bean.GetDynamicBean;
import com.alvilio.baselibs.model.bean.GetGoalShowBean;
import com.alvilio.baselibs.model.bean.GrowthDynamicBean;
import com.alvilio.baselibs.model.bean.GrowthExpBean;
import com.alvilio.baselibs.model.bean.GrowthExpDrawBean;
import com.alvilio.baselibs.model.bean.GrowthExpListBean;
import com.alvilio.baselibs.model.bean.GrowthFriendBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.model.bean.LearningCenterInfoBean;
import com.alvilio.baselibs.model.bean.LearningTaskBean;
import com.alvilio.baselibs.model.bean.LessonInfoBean;
import com.alvilio.baselibs.model.bean.OpenTreasureNewBean;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.bean.TeacherInfoBean;
import com.alvilio.baselibs.model.bean.UsePropBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserLearnDaysBean;
import com.alvilio.baselibs.model.event.EventLearningCentre;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.activity.growthsystem.lllustration.LllustrationsBookActivity;
import com.kk.alvilio.activity.growthsystem.lotterydraw.LotteryDrawActivity;
import com.kk.alvilio.activity.learncenter.LearningTasksActivity;
import com.kk.alvilio.activity.main.LearningRankingActivity;
import com.kk.alvilio.activity.main.StarStrategyActivity;
import com.kk.alvilio.activity.main.dialog.LearningCentreShareDialog;
import com.kk.alvilio.adapter.LearningCentreRecycleAdapter;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.presenter.ILearningCentreView;
import com.kk.alvilio.presenter.LearningCentrePresenter;
import com.kk.alvilio.utils.RoomPoper;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.BubbleView;
import com.kk.alvilio.view.GetStarsDialog;
import com.kk.alvilio.view.HorizontalProgressBar;
import com.kk.alvilio.view.LearingStarDialog;
import com.kk.alvilio.view.LearnCenterLevelSelectPopWindow;
import com.kk.alvilio.view.ReviewDialog;
import com.kk.alvilio.view.ReviewShareDialog;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.utils.StatusBarUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.cocos2dx.lib.GiftAnimationType;
import org.cocos2dx.lib.GiftPlayCenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 成长体系主页
 * The bear's home: the animated bear, its level and experience, the experience bubbles to collect,
 * the latest friend news and the entries to friends, props, invitations, exchange, the illustrated
 * book and the lottery. Tapping a friend (in the friend list or the news) shows that friend's home
 * in place, where bubbles can be taken from; Back returns to the user's own home.
 * The own home is also the learning centre (学习中心, ILearningCentreView): the learning map of one
 * level (LearningCentreRecycleAdapter). A stone opens the lesson's preview and review stars
 * (ReviewDialog) and from there its games; the chest at the end of the map holds stars once every
 * lesson has stars on both sides. The map's head shows the level (a drop-down of the levels up to
 * the child's own) and learning days, and leads to the tasks, the ranking and sharing the progress;
 * the stars lead to the stars page.
 */
public class GrowthHomeActivity extends BaseActivity implements BubbleView.OnBubbleViewListener, ILearningCentreView,
        LearningCentreRecycleAdapter.IRecycleViewCallBack, LearnCenterLevelSelectPopWindow.IPopWindowExcuteCallBack {

    /**
     * Preference key of the profession last seen on the own home; showNotices compares each new
     * profession against it.
     */
    private static final String KEY_PROFESSION = "growth_bb_Profession";
    /**
     * Prefix of a per-user preference key; the user id is appended so the rules-change notice is
     * tracked for each user separately.
     */
    private static final String KEY_VERSION_CHANGE = "growth_version_change_";
    /**
     * Passed to BubbleView.setData so it can tell the own bubbles from a friend's.
     */
    private static final int FROM_HOME_TYPE = 1;
    private static final int FROM_FRIEND_TYPE = 2;
    /**
     * A friend's news is fetched as one page only: offset 0 with this many entries.
     */
    private static final int DYNAMIC_PAGE_SIZE = 20;
    /**
     * Sent when opening the chest and used again to pick the chest's text from the treasureText
     * config.
     */
    private static final int CHEST_POSITION = 1;

    @BindView(R.id.image_growth_bg)
    ImageView bgView;
    @BindView(R.id.layout_bear)
    RelativeLayout bearLayout;
    @BindView(R.id.bubble_view)
    BubbleView bubbleView;
    @BindView(R.id.text_bear_name)
    TextView nameView;
    @BindView(R.id.text_level)
    TextView levelView;
    @BindView(R.id.growth_exp_progress)
    HorizontalProgressBar expProgress;
    @BindView(R.id.text_exp)
    TextView expView;
    @BindView(R.id.text_star)
    TextView starView;
    @BindView(R.id.recycler_news_head)
    RecyclerView newsHeadView;
    @BindView(R.id.recycler_news_txt)
    RecyclerView newsTxtView;
    @BindView(R.id.recycler_dynamic)
    RecyclerView dynamicView;
    @BindView(R.id.layout_growth_menu)
    LinearLayout menuLayout;
    @BindView(R.id.text_growth_lottery)
    TextView lotteryView;
    @BindView(R.id.layout_learning_centre)
    LinearLayout learningLayout;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_learn_days)
    TextView tvLearnDays;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recycler_learning_map)
    RecyclerView recyclerView;

    private int myUserId;
    /**
     * Whose home is shown: the user's own id or a friend's.
     */
    private int ownerUserId;
    /**
     * The last home data shown, own or a friend's; toLottery reads the lottery address from it.
     */
    private GrowthHomeBean homeBean;
    /**
     * The own level of the last load, 0 before the first one; a higher level on a later load
     * brings up the level-up dialogs.
     */
    private int lastLevel;
    /**
     * Keeps the guide from opening a second time when the home reloads while the bear still has no
     * name.
     */
    private boolean guideShown;

    private GiftPlayer giftPlayer;
    private RoomPoper roomPoper;
    private FriendPop friendPop;
    private PropPop propPop;
    private GrowthNewsHeadAdapter newsHeadAdapter;
    private GrowthNewsTxtAdapter newsTxtAdapter;
    private GrowthDynamicAdapter dynamicAdapter;

    private LearningCentrePresenter presenter;
    private LearningCentreRecycleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LearnCenterLevelSelectPopWindow levelWindow;
    private ReviewDialog reviewDialog;
    /**
     * Levels of the last schedule answer in server order; the drop-down and onSelectLevel work
     * from this list.
     */
    private List<LearningCenterInfoBean.LevelInfoListBean> levels = new ArrayList<>();
    /**
     * The level whose map is shown; null until the first schedule answer, after which later
     * answers look for the same level id.
     */
    private LearningCenterInfoBean.LevelInfoListBean currentLevel;
    /**
     * Lessons of the shown level, mirroring the adapter; onClickShare counts those with stars.
     */
    private List<LessonInfoBean.LessonInfoListBean> lessons = new ArrayList<>();
    /**
     * The lesson whose preview or review was last started; onRestart refreshes the map with it.
     */
    private LessonInfoBean.LessonInfoListBean lastLesson;
    /**
     * The child's level rank, at least 1; levels up to this rank are unlocked on the map.
     */
    private int myLevelRank = 1;
    private int learnDays;
    /**
     * Star count of the head: from the cached user, then from each own home answer, and raised
     * locally by chest rewards.
     */
    private int stars;

    public GrowthHomeActivity() {
        super(R.layout.activity_growth_home);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initData() {
        myUserId = CommCache.getUserInfo().getUserId();
        // The screen always starts on the own home.
        ownerUserId = myUserId;
        roomPoper = new RoomPoper(this);

        bubbleView.setOnBubbleViewListener(this);

        newsHeadAdapter = new GrowthNewsHeadAdapter(this);
        newsHeadAdapter.setHeadClickListener(new GrowthNewsHeadAdapter.HeadClickListener() {
            @Override
            public void onHeadClick(GrowthDynamicBean bean) {
                if (bean != null) {
                    showHome(bean.getUserId());
                }
            }
        });
        newsHeadView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newsHeadView.setAdapter(newsHeadAdapter);
        newsTxtAdapter = new GrowthNewsTxtAdapter(this);
        newsTxtView.setLayoutManager(new LinearLayoutManager(this));
        newsTxtView.setAdapter(newsTxtAdapter);
        dynamicAdapter = new GrowthDynamicAdapter(this);
        dynamicAdapter.setItemClickListener(new GrowthDynamicAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GrowthDynamicBean bean) {
                dynamicView.setVisibility(View.GONE);
                showHome(bean.getUserId());
            }
        });
        dynamicView.setLayoutManager(new LinearLayoutManager(this));
        dynamicView.setAdapter(dynamicAdapter);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LearningCentreRecycleAdapter(this, this);
        recyclerView.setAdapter(adapter);
        levelWindow = new LearnCenterLevelSelectPopWindow(this, this);
        presenter = new LearningCentrePresenter(this);
        UserInfoBean userInfo = CommCache.getUserInfo();
        // Without student info the rank stays 1 and the stars 0; a stored level below 1 still
        // counts as rank 1.
        if (userInfo.getStudentInfo() != null) {
            myLevelRank = Math.max(1, userInfo.getStudentInfo().getUserLevel());
            stars = userInfo.getStudentInfo().getPoint();
            starView.setText(String.valueOf(stars));
        }
        // true makes the schedule answer go on to load the lesson list of the chosen level.
        presenter.getLearnSchedule(true);
        presenter.getUserLearnDays();

        // The bear plays in the lower part of the screen, as wide as the screen and as high as
        // it is wide.
        BearAnimationManager.getInstance().initPlayer(this);
        giftPlayer = new GiftPlayer(this, bearLayout, screenWidth, screenWidth, 0, GiftPlayCenter.ViewModel.NORMAL);
        // The resources are prepared asynchronously; the callback can arrive while the screen is
        // closing or after onDestroy nulled giftPlayer, and then does nothing.
        BearAnimationManager.getInstance().prepareResource(this, new BearAnimationManager.PrepareListener() {
            @Override
            public void onPrepared(int version, String bgUrl) {
                if (isFinishing() || giftPlayer == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bgUrl)) {
                    Glide.with(GrowthHomeActivity.this).load(bgUrl).into(bgView);
                }
                giftPlayer.playLocal(GiftAnimationType.SPINE, BearAnimationManager.getInstance().getBearFileName());
                // The bear state is applied here as well as in onHomeData because either the
                // resources or the home data can arrive first; homeBean is still null if the home
                // has not answered yet.
                BearAnimationManager.getInstance().setBearState(giftPlayer, homeBean);
            }
        });
    }

    @Override
    protected void initListener() {
        tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drop-down opens only once a level is known; it gets the full list, the
                // child's rank and the rank shown now.
                if (currentLevel != null) {
                    levelWindow.showLocation(tvLevel, levels, myLevelRank, currentLevel.getRank());
                }
            }
        });
        starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GrowthHomeActivity.this, StarStrategyActivity.class));
            }
        });
        tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GrowthHomeActivity.this, LearningTasksActivity.class));
            }
        });
        tvRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GrowthHomeActivity.this, LearningRankingActivity.class));
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReviewShareDialog(GrowthHomeActivity.this, R.style.Theme_fullScreenDialog, GrowthHomeActivity.this).show();
            }
        });
    }

    /**
     * Back from the games of a lesson the map is loaded again (the stars come with the home).
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only after a preview or review was started from the map; returning from other screens
        // reloads just the home, in onResume.
        if (lastLesson != null) {
            presenter.refreshLearnSchedule(lastLesson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventLearningCentre event) {
        // A successful learning-centre event posted elsewhere reloads the whole schedule and,
        // through it, the lesson list.
        if (event.getCode() == EventBusConfig.EVENT_LEARNING_CENTRE && event.isSuccess()) {
            presenter.getLearnSchedule(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the friend, exchange or share screens shows the current state.
        loadHome();
    }

    private boolean isMyHome() {
        return ownerUserId == myUserId;
    }

    /**
     * Shows the home of userId in place: the user's own home or a friend's.
     */
    private void showHome(int userId) {
        ownerUserId = userId;
        // The bubbles of the home shown before must not be tapped on this one.
        bubbleView.setData(new GrowthExpListBean(), FROM_HOME_TYPE);
        BearAnimationManager.getInstance().clearLast();
        loadHome();
    }

    private void loadHome() {
        // The own home goes through the presenter and also asks for graduated apprentices; a
        // friend's home uses the direct requests below.
        if (isMyHome()) {
            presenter.getHomeData(myUserId);
            presenter.getExpList();
            presenter.getDynamicList();
            loadApprenticeship();
            return;
        }
        // owner records which home the request was for; an answer arriving after the user switched
        // homes is dropped instead of drawing a stale home.
        final int owner = ownerUserId;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getHome(String.valueOf(owner)), new ModelCallBack<GrowthHomeBean>() {
            @Override
            public void onSuccess(GrowthHomeBean bean) {
                if (owner != ownerUserId || isFinishing()) {
                    return;
                }
                if (bean != null && "00000000".equals(bean.getCode())) {
                    onHomeData(bean);
                } else {
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }
        });
        // The friend's bubbles and news load in parallel with the home data, each guarded by the
        // same owner check.
        loadExpList();
        loadDynamicList();
    }

    private void onHomeData(GrowthHomeBean bean) {
        homeBean = bean;
        GrowthHomeBean.DataBean data = bean.getData();
        nameView.setText(data.getBearName());
        levelView.setText(getString(R.string.growth_home_level, data.getLevel()));
        // Same guard as on the exchange screen: the max is at least 1 and the progress is capped
        // at the level's maximum, so 150 of 100 gives a full bar while the text still shows 150
        // and 100.
        expProgress.setMax(Math.max(data.getMaxExp(), 1));
        expProgress.setProgress(Math.min(data.getMyExp(), data.getMaxExp()));
        expView.setText(getString(R.string.growth_home_exp, data.getMyExp(), data.getMaxExp()));
        starView.setText(String.valueOf(data.getMyPoint()));
        BearAnimationManager.getInstance().setBearState(giftPlayer, bean);

        // A friend's home only shows the bear, the bubbles and the news.
        menuLayout.setVisibility(isMyHome() ? View.VISIBLE : View.GONE);
        learningLayout.setVisibility(isMyHome() ? View.VISIBLE : View.GONE);
        if (!isMyHome()) {
            return;
        }
        // The lottery entry needs both the flag set to 1 and a non-empty address, because
        // toLottery opens that address.
        lotteryView.setVisibility(data.getLottery() == 1 && !TextUtils.isEmpty(data.getLotteryAddr()) ? View.VISIBLE : View.GONE);

        // A bear without a name has not been through the guide yet.
        if (TextUtils.isEmpty(data.getBearName())) {
            showGuide();
            return;
        }
        // lastLevel 0 means no own home has been shown on this screen yet, so the first load never
        // shows a level-up; going from 3 to 4 on a later load does.
        if (lastLevel > 0 && data.getLevel() > lastLevel) {
            showLevelUp(data);
        }
        // Stored only on the own home with a named bear, so a friend's level never becomes the
        // comparison base.
        lastLevel = data.getLevel();
        showNotices(data);
    }

    private void showGuide() {
        if (guideShown) {
            return;
        }
        // Set before showing, so later reloads never open a second guide on this screen; a
        // successful guide reloads the home.
        guideShown = true;
        GrowthGuideDialog1 dialog1 = new GrowthGuideDialog1(this);
        dialog1.setRequestSetListener(new GrowthGuideDialog1.RequestSetListener() {
            @Override
            public void onSetSuccess(int schoolId, String classId) {
                loadHome();
            }
        });
        dialog1.show();
    }

    /**
     * The level-up animation, then at full level the full-level notice, otherwise the offer to
     * share the new level.
     */
    private void showLevelUp(final GrowthHomeBean.DataBean data) {
        GrowthLvUpDialog lvUpDialog = new GrowthLvUpDialog(this);
        lvUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog can be dismissed while the activity is closing; no follow-up dialog
                // is opened then.
                if (isFinishing()) {
                    return;
                }
                if (data.isFullLevel()) {
                    new GrowthFullLevelDialog(GrowthHomeActivity.this).show();
                } else {
                    new GrowthLvUpShareDialog(GrowthHomeActivity.this, R.style.Theme_KKDialog,
                            getString(R.string.growth_lv_up_share_content, data.getLevel())).show();
                }
            }
        });
        lvUpDialog.show();
    }

    /**
     * Notices of the own home: a new outfit after the bear changed profession (not on the first
     * visit after a login, which resets the stored profession to -1), last week's stars once a
     * week, and the stars given for the change of the growth rules, once.
     */
    private void showNotices(GrowthHomeBean.DataBean data) {
        // The stored profession is compared before it is overwritten, so the outfit dialog appears
        // once per change; a stored value of 0 or less only records the current profession.
        int profession = CommCache.getInt(KEY_PROFESSION);
        if (profession > 0 && profession != data.getProfession()) {
            new GrowthBBGettedDialog(this, data.getProfession()).show();
        }
        CommCache.commitInteger(KEY_PROFESSION, data.getProfession());

        // How often this shows is decided by GrowthLastWeekStarDialog.isWeeklyShow.
        if (data.getLastWeekStar() > 0 && GrowthLastWeekStarDialog.isWeeklyShow()) {
            new GrowthLastWeekStarDialog(this, data.getLastWeekStar()).show();
        }

        // The flag is written before the dialog opens, so the notice appears once per user even if
        // it is closed at once.
        if (data.getCompensateStar() > 0 && CommCache.getInt(KEY_VERSION_CHANGE + myUserId) == 0) {
            CommCache.commitInteger(KEY_VERSION_CHANGE + myUserId, 1);
            new GrowthVersionChange(this, data.getRevisionTime(), data.getCompensateStar(), true).show();
        }
    }

    private void loadExpList() {
        final int owner = ownerUserId;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getExpList(String.valueOf(owner)), new ModelCallBack<GrowthExpListBean>() {
            @Override
            public void onSuccess(GrowthExpListBean bean) {
                if (owner != ownerUserId || isFinishing()) {
                    return;
                }
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    showExpList(bean);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    private void loadDynamicList() {
        final int owner = ownerUserId;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getDynamicList(owner, 0, DYNAMIC_PAGE_SIZE), new ModelCallBack<GetDynamicBean>() {
            @Override
            public void onSuccess(GetDynamicBean bean) {
                if (owner != ownerUserId || isFinishing()) {
                    return;
                }
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    showDynamicList(bean);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Apprentices who graduated since the last visit; the server reports each one once.
     */
    private void loadApprenticeship() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getApprenticeshipList(), new ModelCallBack<GetApprenticeshipListBean>() {
            @Override
            public void onSuccess(GetApprenticeshipListBean bean) {
                // A null or refused answer shows nothing; each apprentice in the list gets its own
                // dialog, so several can stack.
                if (isFinishing() || bean == null || !"00000000".equals(bean.getTagCode())) {
                    return;
                }
                for (GetApprenticeshipListBean.ApprenticeshipBean prentice : bean.getApprenticeshipList()) {
                    new ApprenticeGraduationDialog(GrowthHomeActivity.this, prentice.getNickname(), prentice.getAddPoint()).show();
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * A bubble of the own home is collected whole; one of a friend's home gives a share of it.
     */
    @Override
    public void onViewClick(final View view, int index) {
        // The bubble's data is read from the tapped view's tag.
        final GrowthExpBean expBean = (GrowthExpBean) view.getTag();
        // Captured like in loadHome, so an answer for a home no longer shown is dropped.
        final int owner = ownerUserId;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.drawExp(String.valueOf(owner), String.valueOf(expBean.getExpId())),
                new ModelCallBack<GrowthExpDrawBean>() {
                    @Override
                    public void onSuccess(GrowthExpDrawBean bean) {
                        if (owner != ownerUserId || isFinishing()) {
                            return;
                        }
                        if (bean != null && "00000000".equals(bean.getTagCode())) {
                            // On the own home the bubble is removed and the home reloads to show
                            // the new experience; on a friend's home the steal animation gets the
                            // amount gained, the amount left and the bubble's total, and nothing
                            // reloads.
                            if (owner == myUserId) {
                                bubbleView.doRemoveAnimation(view);
                                loadHome();
                            } else {
                                bubbleView.doStealAnimation(view, bean.getAddExp(), bean.getRestExp(), expBean.getTotalExp());
                            }
                        } else if (bean != null && "40301008".equals(bean.getTagCode())) {
                            Util.showToast(R.string.growth_exp_draw_not_yet);
                        } else {
                            Util.showToast(R.string.net_not_work);
                        }
                    }

                    @Override
                    public void onFailure() {
                        Util.showToast(R.string.net_not_work);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(R.string.net_not_work);
                    }
                });
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onViewClickShowToast(View view, String text) {
        Util.showToast(text);
    }

    @OnClick(R.id.image_back)
    void back() {
        handleBackPressed();
    }

    @Override
    public void handleBackPressed() {
        // Back closes the news list first, then leaves a friend's home for the own one, and closes
        // the screen only from the own home.
        if (dynamicView.getVisibility() == View.VISIBLE) {
            dynamicView.setVisibility(View.GONE);
        } else if (!isMyHome()) {
            showHome(myUserId);
        } else {
            finish();
        }
    }

    @OnClick(R.id.layout_news)
    void showDynamicList() {
        dynamicView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_growth_friend)
    void showFriends() {
        // The friend pop is made once and reused, while its listener is set again on each open.
        if (friendPop == null) {
            friendPop = new FriendPop(this);
        }
        friendPop.setFriendPopListener(new FriendPop.FriendPopListener() {
            @Override
            public void onClose() {
                roomPoper.dismiss();
            }

            @Override
            public void onFriendClick(GrowthFriendBean growthFriendBean) {
                roomPoper.dismiss();
                showHome(growthFriendBean.getUserId());
            }
        });
        roomPoper.setContent(friendPop);
        roomPoper.show();
    }

    @OnClick(R.id.text_growth_prop)
    void showProps() {
        // A new prop pop is made on every open; using a prop reloads the home so its effect shows.
        propPop = new PropPop(this);
        propPop.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomPoper.dismiss();
            }
        });
        propPop.setUsePropListener(new PropPop.UsePropListener() {
            @Override
            public void onUsePropSuccess(int propId, int point, UsePropBean bean) {
                loadHome();
            }
        });
        roomPoper.setContent(propPop);
        roomPoper.show();
    }

    @OnClick(R.id.text_growth_invite)
    void showInvite() {
        // The user's id is the invitation code a friend types in.
        new InviteFriendDialog(this, getString(R.string.growth_invite_code, myUserId)).show();
    }

    @OnClick(R.id.text_growth_exchange)
    void toExchange() {
        startActivity(new Intent(this, GrowthExchangeActivity.class));
    }

    @OnClick(R.id.text_growth_book)
    void toBook() {
        Intent intent = new Intent(this, LllustrationsBookActivity.class);
        // The book is opened for the logged-in user's id, not for ownerUserId.
        intent.putExtra(LllustrationsBookActivity.KEY_OWNER_USER_ID, myUserId);
        startActivity(intent);
    }

    @OnClick(R.id.text_growth_lottery)
    void toLottery() {
        Intent intent = new Intent(this, LotteryDrawActivity.class);
        // Reads the lottery address of the last home data; this entry is visible only when
        // onHomeData found that address non-empty.
        intent.putExtra(LotteryDrawActivity.KEY_URL, homeBean.getData().getLotteryAddr());
        startActivity(intent);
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
        // With a level already picked, the loop finds it again by id; otherwise it keeps the last
        // level in list order whose rank is at most myLevelRank, so ranks 1, 2, 3 with myLevelRank
        // 2 show rank 2.
        for (LearningCenterInfoBean.LevelInfoListBean level : levels) {
            if (currentLevel != null ? level.getLevelId() == currentLevel.getLevelId() : level.getRank() <= myLevelRank) {
                shown = level;
            }
        }
        // If nothing matched, because the picked level is gone or every rank is above the child's,
        // the first level is shown; an empty list leaves the map as it was.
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
        // A refresh after a lesson always reloads the lesson list; the lesson passed back is not
        // used.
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
        // lessons mirrors the adapter's list so onClickShare can count the lessons with stars.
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
        // Scrolls the map so the page with the bear's position sits at the left edge; pagePosition
        // is not used.
        layoutManager.scrollToPositionWithOffset(pageIndex, 0);
    }

    @Override
    public void onSelectLevel(int levelId, String levelNum, String levelName, int rank) {
        // The picked level becomes currentLevel so later schedule answers keep it; an id not in
        // the list leaves currentLevel as it was while the label and lessons still follow the
        // pick.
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
        // A locked stone only shows a toast and sends no request.
        if (!isLessonOpen) {
            Util.showToast(this, R.string.unlocked_yet);
            return;
        }
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getTeacherInfo(lessonInfoListBean.getLessonId()), new ModelCallBack<TeacherInfoBean>() {
            @Override
            public void onSuccess(TeacherInfoBean teacherInfoBean) {
                // The review dialog opens on every outcome; without teacher data it gets an empty
                // TeacherInfoBean.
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
        // An open review dialog is replaced, so quick repeated taps do not stack dialogs.
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        reviewDialog = new ReviewDialog(this, R.style.Theme_fullScreenDialog, this, lesson, teacher);
        reviewDialog.show();
    }

    @Override
    public void onClickPreView(LessonInfoBean.LessonInfoListBean lessonInfoListBean) {
        // Remembers the lesson for onRestart and disables the dialog's buttons until the word list
        // answers; wordListFailed enables them again.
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
            // The buttons disabled in onClickPreView or onClickReView come back so the child can
            // try again.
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
        // The lesson number from the word-list answer goes out as the game's unit id.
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
        // hasOpen comes from the lesson list loaded for the shown level.
        if (hasOpen == -1) {
            new LearingStarDialog(this, R.style.Theme_fullScreenDialog).show();
        } else if (hasOpen == 0) {
            // Opening is done by the server; the reward comes back in getOpenTreasureSuccess.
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
        // A missing data block counts as 0 stars. The head count is raised locally, e.g. 40 plus a
        // reward of 5 shows 45, and the lesson list reloads so the map gets the chest's new state.
        int reward = openTreasureNewBean.getData() != null ? openTreasureNewBean.getData().getRewardCount() : 0;
        stars += reward;
        starView.setText(String.valueOf(stars));
        presenter.getLessonInfoList(currentLevel.getLevelId());
        // The reward and position ride through the config request so getConfigSuccess can show
        // them.
        presenter.getConfig("treasureText", reward, position);
    }

    @Override
    public void getOpenTreasureFailure(String errorCode) {
        Util.showToast(this, R.string.learning_centre_chest_closed);
    }

    @Override
    public void getConfigSuccess(GetConfigGsonBean configGsonBean, int point, int position) {
        // Stays empty when the config has no treasureText entry or its value does not parse; the
        // stars dialog opens either way.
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
        // On a failed config request the dialog shows 0 stars and no text, though the reward was
        // already added to the head count.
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
                // optInt gives 0 for a missing position, so such an entry only matches position 0;
                // the first matching entry wins.
                if (text.optInt("position") == position) {
                    return text.optString("text");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON falls through to the empty text.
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
        // The last known count is shown again, 0 before any success.
        tvLearnDays.setText(getString(R.string.learning_centre_days, learnDays));
    }

    /**
     * The progress card (days, stars and the lessons with stars) is made by the server and shown
     * in LearningCentreShareDialog, which shares it to WeChat moments.
     */
    @Override
    public void onClickShare() {
        // A lesson counts as learnt when it has preview or review stars; 3 such lessons out of 8
        // send 3.
        int learnt = 0;
        for (LessonInfoBean.LessonInfoListBean lesson : lessons) {
            if (lesson != null && (lesson.getPrPoint() > 0 || lesson.getRePoint() > 0)) {
                learnt++;
            }
        }
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getGoal(learnDays, stars, learnt), new ModelCallBack<GetGoalShowBean>() {
            @Override
            public void onSuccess(GetGoalShowBean result) {
                // A null answer, another code or missing data shows the request-error toast and no
                // dialog.
                if (result == null || !"00000000".equals(result.getCode()) || result.getData() == null) {
                    Util.showToast(GrowthHomeActivity.this, R.string.request_error2);
                    return;
                }
                showShare(result.getData());
            }

            @Override
            public void onFailure() {
                Util.showToast(GrowthHomeActivity.this, R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(GrowthHomeActivity.this, R.string.net_not_work);
            }
        });
    }

    private void showShare(final GetGoalShowBean.DataBean goal) {
        LearningCentreShareDialog shareDialog = new LearningCentreShareDialog(this, R.style.Theme_fullScreenDialog, goal);
        shareDialog.setOnShareListener(new LearningCentreShareDialog.ShareListener() {
            @Override
            public void clickShare() {
                // The card's picture URL is shared as the web link, titled and described with the
                // goal's name and description.
                UMWeb web = new UMWeb(goal.getPicUrl());
                web.setTitle(goal.getGoalName());
                web.setDescription(goal.getGoalDesc());
                ShareManager.getInstance().share(GrowthHomeActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Util.showToast(GrowthHomeActivity.this, R.string.share_error);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Util.showToast(GrowthHomeActivity.this, R.string.share_cancle);
                    }
                });
            }
        });
        shareDialog.show();
    }

    // ---- the own home's requests (LearningCentrePresenter) ----------------------------------

    @Override
    public void getHomeDataSuccess(GrowthHomeBean data) {
        // An own-home answer arriving while a friend's home is shown is dropped, so it cannot
        // overwrite the friend's view; the head star count follows the server from here.
        if (!isMyHome() || isFinishing()) {
            return;
        }
        stars = data.getData().getMyPoint();
        onHomeData(data);
    }

    @Override
    public void getHomeDataFailure() {
        Util.showToast(R.string.net_not_work);
    }

    /**
     * The own home's bubbles; a friend's come from loadExpList.
     */
    @Override
    public void onExpList(GrowthExpListBean bean) {
        // Dropped while a friend's home is shown, like the home data.
        if (isMyHome() && !isFinishing()) {
            showExpList(bean);
        }
    }

    private void showExpList(GrowthExpListBean bean) {
        // Own bubbles use normal mode and a friend's steal mode, with the matching source type for
        // setData.
        bubbleView.setAnimationMode(isMyHome() ? BubbleView.MODE_NORMAL : BubbleView.MODE_STEAL);
        bubbleView.setData(bean, isMyHome() ? FROM_HOME_TYPE : FROM_FRIEND_TYPE);
    }

    @Override
    public void onExpListFailed() {
    }

    @Override
    public void onDynamicList(GetDynamicBean bean) {
        if (isMyHome() && !isFinishing()) {
            showDynamicList(bean);
        }
    }

    private void showDynamicList(GetDynamicBean bean) {
        // The same list feeds the head row, the text list and the full news list; the full list is
        // cleared first so entries do not pile up over reloads, and it is told whose home it
        // belongs to.
        newsHeadAdapter.setDymicList(bean.getDynamicList());
        newsTxtAdapter.setDymicList(bean.getDynamicList());
        dynamicAdapter.clear();
        dynamicAdapter.setOwnerID(ownerUserId);
        dynamicAdapter.addData(bean.getDynamicList());
    }

    @Override
    public void onDynamicListFailed() {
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
        // The review dialog is closed before the activity goes, and the bear player is cancelled,
        // removed and nulled so a late prepare callback sees null and does nothing.
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        if (giftPlayer != null) {
            giftPlayer.cancelAndReleaseGiftPlayer();
            giftPlayer.removeGiftView();
            giftPlayer = null;
        }
        BearAnimationManager.getInstance().clearLast();
        roomPoper.destroy();
        super.onDestroy();
    }
}
