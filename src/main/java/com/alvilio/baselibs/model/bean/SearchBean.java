/*
 * Holds the users a friend search returned, each with an id, nickname, portrait, experience count
 * and friend state that is changed in place after an application. Unlike the recommend list, it
 * extends no BaseBean and carries only this list.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 搜索好友的结果
 */
public class SearchBean implements Serializable {

    /**
     * Starts as an empty list rather than null, and the getter returns this same list, so edits
     * made through it stay in the bean.
     */
    private List<SearchListBean> searchList = new ArrayList<>();

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public static class SearchListBean implements Serializable {

        private int userId;
        private String nickname;
        private String portrait;
        private int expCount;
        /**
         * 0 - 可添加 1 - 已是好友 2 - 已申请; changed locally after an application.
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
