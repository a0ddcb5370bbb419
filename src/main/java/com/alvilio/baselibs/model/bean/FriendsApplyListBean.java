/*
 * Holds one reply of friend applications: a total of unhandled applications and the applicants,
 * each with an id, name, picture, count and state. The list screen reads the entries through
 * getters, and setState changes an entry's state in place once the user answers.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 好友申请列表
 */
public class FriendsApplyListBean extends BaseBean {

    /**
     * Unhandled applications in total, shown on the tab badge.
     */
    private int applyCount;
    /**
     * Starts as an empty list, so an instance built in code returns an empty list rather than
     * null.
     */
    private List<ApplyListBean> applyList = new ArrayList<>();

    public int getApplyCount() {
        return applyCount;
    }

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public static class ApplyListBean implements Serializable {

        private int userId;
        private String nickname;
        private String portrait;
        private int expCount;
        /**
         * 0 - 未处理 1 - 已同意 2 - 已拒绝; set locally once the user answers.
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

        /**
         * Changes only this object; the value follows the 0/1/2 codes on state.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
