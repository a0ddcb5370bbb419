/*
 * A fragment that offers a search entry and a list of recommended friends sized to fit the screen.
 * On view creation it binds views and computes how many rows fit. It then builds the adapter with
 * that cap and asks the presenter for recommendations. Tapping the change text or icon requests a
 * new batch and spins the icon. The presenter's success or failure callback sets the icon's tag to
 * true, which stops the spin at its next full turn. Either the list or the placeholder layout is
 * shown, never both.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.presenter.FriendPresenter;
import com.kk.alvilio.activity.growthsystem.presenter.IFriendView;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.RecommendFriendsBean;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

/**
 * 查找好友
 */
@NBSInstrumented
public class FindFriendFragment extends BaseFragment implements View.OnClickListener,IFriendView {

    //    占位View
    private LinearLayout layoutNetError;
    //    查找好友入口
    private LinearLayout layoutFindFriends;
    //    重置推荐好友
    private TextView tvChangeFriend;

    private ImageView changeFriendIcon;

    private ListView lvRecommendFriends;

    /**
     * Created with this fragment as its view before any widgets exist. Its callbacks use
     * changeFriendIcon and findFriendAdapter, so requests must start only after init has set them
     * up.
     */
    private FriendPresenter friendPresenter = new FriendPresenter(this);

    /**
     * Computed once in init and baked into the adapter; later changes here do not reach it.
     */
    private int itemCount = 0;

    private FindFriendAdapter findFriendAdapter;

    public FindFriendFragment() {
        super(R.layout.fragment_find_friend);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init reads the view field, so it runs only after the super call returns.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return view;
    }

    private void init() {
        initView();
        // Must run before the adapter is built because the adapter takes the row cap in its
        // constructor.
        getItemCount();
        findFriendAdapter = new FindFriendAdapter(getActivity(), itemCount);
        lvRecommendFriends.setAdapter(findFriendAdapter);
        friendPresenter.requestRecommendFriendList();
    }

    private void initView() {
        layoutNetError = (LinearLayout) view.findViewById(R.id.layout_net_error);

        layoutFindFriends = (LinearLayout) view.findViewById(R.id.layout_find_friends);

        tvChangeFriend = (TextView) view.findViewById(R.id.tv_change_friend);

        changeFriendIcon = (ImageView) view.findViewById(R.id.change_friend_icon);

        lvRecommendFriends = (ListView) view.findViewById(R.id.lv_recommend_friends);

        layoutFindFriends.setOnClickListener(this);
        tvChangeFriend.setOnClickListener(this);
        changeFriendIcon.setOnClickListener(this);
    }


    private void getItemCount() {
        // Screen height minus navigation bar minus 113dp of fixed content, divided by a 64dp row,
        // using integer division. For example 1920 - 126 - 339 = 1455 px, and 1455 / 192 = 7 rows.
        int contentHeight = Util.getScreenHeight() - Util.getNavigationBarHeight(getActivity()) - Util.dip2px(113);
        itemCount = contentHeight / Util.dip2px(64);
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_find_friends:/**查找好友**/
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
                break;
            // The text and the icon trigger identical behaviour: log the event, start spinning,
            // re-request recommendations.
            case R.id.tv_change_friend:/**更换好友**/
                StatService.trackCustomEvent(getActivity(), "class_growthsystem_change", " ");
                startRotateAnim();
                friendPresenter.requestRecommendFriendList();
                break;
            case R.id.change_friend_icon:/**更换好友**/
                StatService.trackCustomEvent(getActivity(), "class_growthsystem_change", " ");
                startRotateAnim();
                friendPresenter.requestRecommendFriendList();
                break;
        }
    }

    /**
     * 旋转开始
     */
    private void startRotateAnim() {
        // Spins a full turn around the view's centre every 600 ms with constant speed, repeating
        // until stopped.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 速度
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        // 旋转时间
        rotateAnimation.setDuration(600);
        // 无限循环
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Checked only at each repeat, so the icon always finishes a whole turn and stops
                // upright, at least one turn after the tap.
                if (changeFriendIcon.getTag() != null && ((boolean) changeFriendIcon.getTag())) {
                    cancelRotate();
                }
            }
        });
        // Resets the stop flag so a tag left true by an earlier response does not end this spin
        // early.
        changeFriendIcon.setTag(false);
        changeFriendIcon.startAnimation(rotateAnimation);
    }

    /**
     * 旋转停止
     */
    private void cancelRotate() {
        changeFriendIcon.clearAnimation();
    }

    @Override
    public void getRecommendFriendSuccess(RecommendFriendsBean recommendFriendsBean) {
        // Signals the running animation to stop at its next repeat, whatever the outcome below.
        changeFriendIcon.setTag(true);
        // The list is shown only for a non-null bean with tag code "00000000" and at least one
        // recommendation; anything else shows the placeholder.
        if (recommendFriendsBean != null && "00000000".equals(recommendFriendsBean.getTagCode()) && recommendFriendsBean.getRecommendList().size() > 0) {
            lvRecommendFriends.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
            findFriendAdapter.refreshData(recommendFriendsBean);
        } else {
            layoutNetError.setVisibility(View.VISIBLE);
            lvRecommendFriends.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecommendFriendFailure() {
        // Same stop signal and placeholder as the unsuccessful success-path branch.
        changeFriendIcon.setTag(true);
        layoutNetError.setVisibility(View.VISIBLE);
        lvRecommendFriends.setVisibility(View.GONE);
    }
}
