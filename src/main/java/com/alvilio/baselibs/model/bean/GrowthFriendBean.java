/*
 * Holds one friend entry: user id, nickname, portrait, relation, two experience ints and a
 * hasDynamic flag. All members are plain getters and setters except for the nickname fallback.
 */
package com.alvilio.baselibs.model.bean;

import android.text.TextUtils;

public class GrowthFriendBean {
    private int userId;
    private String nickname = "student";
    private String portrait;
    /**
     * relation and hasDynamic are bare ints with no constants here; both read 0 until set.
     */
    private int relation;
    private int expPer;
    private int expCount;
    private int hasDynamic;

    public int getUserId() {
        return userId;
    }

    /**
     * TextUtils.isEmpty is true for null or "", and the fallback is written back into the field,
     * so after setNickname("") this returns "student". A name made only of spaces is returned
     * unchanged.
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = "student";
        }
        return nickname;
    }


    public String getPortrait() {
        return portrait;
    }


    public int getRelation() {
        return relation;
    }


    public int getExpPer() {
        return expPer;
    }


    public int getExpCount() {
        return expCount;
    }

    public int getHasDynamic() {
        return hasDynamic;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setExpPer(int expPer) {
        this.expPer = expPer;
    }

    public void setExpCount(int expCount) {
        this.expCount = expCount;
    }

    public void setHasDynamic(int hasDynamic) {
        this.hasDynamic = hasDynamic;
    }
}
