/*
 * Callbacks FriendPresenter uses to deliver the recommended friends list or report that loading it
 * failed.
 */
package com.kk.alvilio.activity.growthsystem.presenter;

import com.alvilio.baselibs.model.bean.RecommendFriendsBean;

public interface IFriendView {

    void getRecommendFriendSuccess(RecommendFriendsBean recommendFriendsBean);

    void getRecommendFriendFailure();

}
