/*
 * Carries a ranking: the my-prefixed user id, nickname, portrait and points, an isOnRank flag, a
 * differ value and a TagCode. It also holds a list of RankListBean rows, each with nickname,
 * portrait, points, rank and user id. Everything is plain getters and setters; nothing here
 * computes ranks or checks the list against the my-prefixed fields.
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;

public class GetRankListBean {

    /**
     * myUserId is an int like RankListBean.userId, so a direct == comparison finds a row with the
     * same id if the list has one.
     */
    private int myUserId;
    private String myNickname;
    private String myPortrait;
    private int myPoint;
    /**
     * isOnRank and differ are bare ints with no constants or checks here, so their values are read
     * exactly as set; both default to 0.
     */
    private int isOnRank;
    private int differ;
    private String TagCode;
    /**
     * rankList is null until set, and the getter returns the stored list, not a copy.
     */
    private ArrayList<RankListBean> rankList;

    public int getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
    }

    public String getMyNickname() {
        return myNickname;
    }

    public void setMyNickname(String myNickname) {
        this.myNickname = myNickname;
    }

    public String getMyPortrait() {
        return myPortrait;
    }

    public void setMyPortrait(String myPortrait) {
        this.myPortrait = myPortrait;
    }

    public int getMyPoint() {
        return myPoint;
    }

    public void setMyPoint(int myPoint) {
        this.myPoint = myPoint;
    }

    public int getIsOnRank() {
        return isOnRank;
    }

    public void setIsOnRank(int isOnRank) {
        this.isOnRank = isOnRank;
    }

    public int getDiffer() {
        return differ;
    }

    public void setDiffer(int differ) {
        this.differ = differ;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public ArrayList<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<RankListBean> rankList) {
        this.rankList = rankList;
    }

    public static class RankListBean {

        private String nickname;
        private String portrait;
        private int point;
        /**
         * rank is stored as given; it is not derived from the row's position in rankList or from
         * its point value.
         */
        private int rank;
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

    }
}
