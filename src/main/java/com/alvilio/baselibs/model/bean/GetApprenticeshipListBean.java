/*
 * Holds a TagCode and a list of entries, each with a user id, nickname, point value and reward
 * value. The list starts empty rather than null, and a nickname read back falls back to a default
 * when missing.
 */
package com.alvilio.baselibs.model.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取带徒列表
 */

public class GetApprenticeshipListBean {

    //	TagCode				协议标识
    private String TagCode;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }
//	apprenticeshipList   带徒列表


    private List<ApprenticeshipBean> apprenticeshipList = new ArrayList<>();


    public List<ApprenticeshipBean> getApprenticeshipList() {
        return apprenticeshipList;
    }

    /**
     * Accepts any list, including null, which replaces the empty default.
     */
    public void setApprenticeshipList(List<ApprenticeshipBean> apprenticeshipList) {
        this.apprenticeshipList = apprenticeshipList;
    }

    public static class ApprenticeshipBean {

        private int userId;
        private String nickname;    //学生昵称
        private int addPoint;    //	成绩

        private int rewardExp;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            // An empty or null nickname is replaced by "student" and stored in the field, so the
            // getter changes state: after setNickname(""), getNickname() returns "student" and
            // keeps returning it.
            if (TextUtils.isEmpty(nickname))
                nickname = "student";
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }



        public int getAddPoint() {
            return addPoint;
        }

        public void setAddPoint(int addPoint) {
            this.addPoint = addPoint;
        }

        public int getRewardExp() {
            return rewardExp;
        }

        public void setRewardExp(int rewardExp) {
            this.rewardExp = rewardExp;
        }
    }
}
