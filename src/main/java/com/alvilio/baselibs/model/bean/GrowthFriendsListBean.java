/*
 * Holds a friend list with share, count and apply-count ints and a TagCode.
 */
package com.alvilio.baselibs.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GrowthFriendsListBean {

    private int hasShare;
    private int count;
    private int applyCount;
    @SerializedName("TagCode")
    private String tagCode;
    /**
     * There is no setter: the list starts empty, and getFriendList returns the stored list itself,
     * so adding to the result changes this bean.
     */
    private List<GrowthFriendBean> friendList = new ArrayList<>();

    public int getHasShare() {
        return hasShare;
    }

    public void setHasShare(int hasShare) {
        this.hasShare = hasShare;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String TagCode) {
        this.tagCode = TagCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GrowthFriendBean> getFriendList() {
        return friendList;
    }


}
