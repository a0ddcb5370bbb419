/*
 * Callbacks FriendPresenter uses to deliver the friend apply list, each tagged with the requested
 * list type.
 */
package com.kk.alvilio.activity.growthsystem.presenter;

import com.alvilio.baselibs.model.bean.FriendsApplyListBean;

public interface IFriendApplyView {

    void getApplyListSuccess(FriendsApplyListBean friendsApplyListBean, int type);

    void getApplyListFailure(int type);

    void onApplyCountRefresh();

}
