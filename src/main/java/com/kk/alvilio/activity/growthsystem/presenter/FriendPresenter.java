/*
 * Sends friend-related requests through the shared OkHttp wrapper and reports each outcome to a
 * view interface. Each constructor stores only one of the two views, so a presenter built with an
 * IFriendView can only run the recommend request, and one built with an IFriendApplyView can only
 * run the apply-list request. Both failure paths, a failed response and a thrown error, end in the
 * same view failure call.
 */
package com.kk.alvilio.activity.growthsystem.presenter;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.http.HttpRequestFormer;
import com.alvilio.baselibs.model.bean.FriendsApplyListBean;
import com.alvilio.baselibs.model.bean.RecommendFriendsBean;

import okhttp3.Call;

public class FriendPresenter {

    private IFriendView iFriendView;
    private IFriendApplyView iFriendApplyView;

    public FriendPresenter(IFriendView iFriendView) {
        this.iFriendView = iFriendView;
    }

    public FriendPresenter(IFriendApplyView iFriendApplyView) {
        this.iFriendApplyView = iFriendApplyView;
    }


    public void requestRecommendFriendList() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.recommendFriend(), new ModelCallBack<RecommendFriendsBean>() {

            @Override
            public void onSuccess(RecommendFriendsBean recommendFriendsBean) {
                iFriendView.getRecommendFriendSuccess(recommendFriendsBean);
            }

            @Override
            public void onFailure() {
                iFriendView.getRecommendFriendFailure();
            }

            @Override
            public void onError(Call call, Exception e) {
                iFriendView.getRecommendFriendFailure();
            }
        });
    }


    /**
     * type is sent with the request and handed back unchanged on success and on failure, so a view
     * that loads several lists can route each reply to the list it asked for.
     */
    public void requestFriendApplyList(int page, int pageSize, final int type) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getApplyList(page, pageSize, type),
                new ModelCallBack<FriendsApplyListBean>() {
                    @Override
                    public void onSuccess(FriendsApplyListBean result) {
                        iFriendApplyView.getApplyListSuccess(result, type);
                    }

                    @Override
                    public void onFailure() {
                        iFriendApplyView.getApplyListFailure(type);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        iFriendApplyView.getApplyListFailure(type);
                    }
                });
    }

}
