/*
 * Carries the share content for a reached learning goal: a code string and a data object with the
 * goal's name, description, date text and picture address, all read-only strings.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 学习中心达成目标的分享内容
 */
public class GetGoalShowBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String goalName;
        private String goalDesc;
        /**
         * The date text shown in front of the share sentence.
         */
        private String created;
        /**
         * A picture address; null when the key is absent, so check it before loading.
         */
        private String picUrl;

        public String getGoalName() {
            return goalName;
        }

        public String getGoalDesc() {
            return goalDesc;
        }

        public String getCreated() {
            return created;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
