package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 首页提示
 */
public class GetHomeTipsBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String, so that it is joined to the date numbers as text when the shown-once tag is
         * built, not added to them.
         */
        private String homeType;
        /**
         * Picture address of the tip; empty means no tip.
         */
        private String homeTips;
        private String newsTips;

        public String getHomeType() {
            return homeType;
        }

        public String getHomeTips() {
            return homeTips;
        }

        public String getNewsTips() {
            return newsTips;
        }
    }
}
