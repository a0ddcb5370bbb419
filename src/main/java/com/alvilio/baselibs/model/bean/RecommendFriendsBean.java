/*
 * Holds a list of recommended users, each with an id, nickname, portrait, experience count and
 * friend state, plus whatever BaseBean declares. The getter hands out the bean's own list, so
 * changing an entry's state through it changes this bean.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 推荐好友列表
 */
public class RecommendFriendsBean extends BaseBean {

    /**
     * Starts as an empty list rather than null, so a bean built without a list still gives callers
     * one to iterate.
     */
    private List<RecommendListBean> recommendList = new ArrayList<>();

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public static class RecommendListBean implements Serializable {

        private int userId;
        private String nickname;
        private String portrait;
        private int expCount;
        /**
         * 0 - 可添加 2 - 已申请; set to 2 locally after an application is sent.
         */
        private int state;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getExpCount() {
            return expCount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
