package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 即将过期的星星
 */
public class ExpiredTimeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The date text shown in front of the "clear" label, as the server formats it.
         */
        private String expiredTime;
        private int stars;

        public String getExpiredTime() {
            return expiredTime;
        }

        public int getStars() {
            return stars;
        }
    }
}
