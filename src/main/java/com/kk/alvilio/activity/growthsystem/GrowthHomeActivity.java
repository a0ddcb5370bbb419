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
import com.alvilio.baselibs.model.bean.GetDynamicBean;
import com.alvilio.baselibs.model.bean.GrowthDynamicBean;
import com.alvilio.baselibs.model.bean.GrowthExpBean;
import com.alvilio.baselibs.model.bean.GrowthExpDrawBean;
import com.alvilio.baselibs.model.bean.GrowthExpListBean;
import com.alvilio.baselibs.model.bean.GrowthFriendBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.model.bean.UsePropBean;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.lllustration.LllustrationsBookActivity;
import com.kk.alvilio.activity.growthsystem.lotterydraw.LotteryDrawActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.RoomPoper;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.BubbleView;
import com.kk.alvilio.view.HorizontalProgressBar;
import com.kk.utils.StatusBarUtils;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.cocos2dx.lib.GiftAnimationType;
import org.cocos2dx.lib.GiftPlayCenter;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 成长体系主页
 * The bear's home: the animated bear, its level and experience, the experience bubbles to collect,
 * the latest friend news and the entries to friends, props, invitations, exchange, the illustrated
 * book and the lottery. Tapping a friend (in the friend list or the news) shows that friend's home
 * in place, where bubbles can be taken from; Back returns to the user's own home.
 */
public class GrowthHomeActivity extends BaseActivity implements BubbleView.OnBubbleViewListener {

    private static final String KEY_PROFESSION = "growth_bb_Profession";
    private static final String KEY_VERSION_CHANGE = "growth_version_change_";
    private static final int FROM_HOME_TYPE = 1;
    private static final int FROM_FRIEND_TYPE = 2;
    private static final int DYNAMIC_PAGE_SIZE = 20;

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

    private int myUserId;
    /**
     * Whose home is shown: the user's own id or a friend's.
     */
    private int ownerUserId;
    private GrowthHomeBean homeBean;
    /**
     * The own level of the last load, 0 before the first one; a higher level on a later load
     * brings up the level-up dialogs.
     */
    private int lastLevel;
    private boolean guideShown;

    private GiftPlayer giftPlayer;
    private RoomPoper roomPoper;
    private FriendPop friendPop;
    private PropPop propPop;
    private GrowthNewsHeadAdapter newsHeadAdapter;
    private GrowthNewsTxtAdapter newsTxtAdapter;
    private GrowthDynamicAdapter dynamicAdapter;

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

        // The bear plays in the lower part of the screen, as wide as the screen and as high as
        // it is wide.
        BearAnimationManager.getInstance().initPlayer(this);
        giftPlayer = new GiftPlayer(this, bearLayout, screenWidth, screenWidth, 0, GiftPlayCenter.ViewModel.NORMAL);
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
                BearAnimationManager.getInstance().setBearState(giftPlayer, homeBean);
            }
        });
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
        loadExpList();
        loadDynamicList();
        if (isMyHome()) {
            loadApprenticeship();
        }
    }

    private void onHomeData(GrowthHomeBean bean) {
        homeBean = bean;
        GrowthHomeBean.DataBean data = bean.getData();
        nameView.setText(data.getBearName());
        levelView.setText(getString(R.string.growth_home_level, data.getLevel()));
        expProgress.setMax(Math.max(data.getMaxExp(), 1));
        expProgress.setProgress(Math.min(data.getMyExp(), data.getMaxExp()));
        expView.setText(getString(R.string.growth_home_exp, data.getMyExp(), data.getMaxExp()));
        starView.setText(String.valueOf(data.getMyPoint()));
        BearAnimationManager.getInstance().setBearState(giftPlayer, bean);

        // A friend's home only shows the bear, the bubbles and the news.
        menuLayout.setVisibility(isMyHome() ? View.VISIBLE : View.GONE);
        if (!isMyHome()) {
            return;
        }
        lotteryView.setVisibility(data.getLottery() == 1 && !TextUtils.isEmpty(data.getLotteryAddr()) ? View.VISIBLE : View.GONE);

        // A bear without a name has not been through the guide yet.
        if (TextUtils.isEmpty(data.getBearName())) {
            showGuide();
            return;
        }
        if (lastLevel > 0 && data.getLevel() > lastLevel) {
            showLevelUp(data);
        }
        lastLevel = data.getLevel();
        showNotices(data);
    }

    private void showGuide() {
        if (guideShown) {
            return;
        }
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
        int profession = CommCache.getInt(KEY_PROFESSION);
        if (profession > 0 && profession != data.getProfession()) {
            new GrowthBBGettedDialog(this, data.getProfession()).show();
        }
        CommCache.commitInteger(KEY_PROFESSION, data.getProfession());

        if (data.getLastWeekStar() > 0 && GrowthLastWeekStarDialog.isWeeklyShow()) {
            new GrowthLastWeekStarDialog(this, data.getLastWeekStar()).show();
        }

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
                    bubbleView.setAnimationMode(isMyHome() ? BubbleView.MODE_NORMAL : BubbleView.MODE_STEAL);
                    bubbleView.setData(bean, isMyHome() ? FROM_HOME_TYPE : FROM_FRIEND_TYPE);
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
                    newsHeadAdapter.setDymicList(bean.getDynamicList());
                    newsTxtAdapter.setDymicList(bean.getDynamicList());
                    dynamicAdapter.clear();
                    dynamicAdapter.setOwnerID(owner);
                    dynamicAdapter.addData(bean.getDynamicList());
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
        final GrowthExpBean expBean = (GrowthExpBean) view.getTag();
        final int owner = ownerUserId;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.drawExp(String.valueOf(owner), String.valueOf(expBean.getExpId())),
                new ModelCallBack<GrowthExpDrawBean>() {
                    @Override
                    public void onSuccess(GrowthExpDrawBean bean) {
                        if (owner != ownerUserId || isFinishing()) {
                            return;
                        }
                        if (bean != null && "00000000".equals(bean.getTagCode())) {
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
        intent.putExtra(LllustrationsBookActivity.KEY_OWNER_USER_ID, myUserId);
        startActivity(intent);
    }

    @OnClick(R.id.text_growth_lottery)
    void toLottery() {
        Intent intent = new Intent(this, LotteryDrawActivity.class);
        intent.putExtra(LotteryDrawActivity.KEY_URL, homeBean.getData().getLotteryAddr());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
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
