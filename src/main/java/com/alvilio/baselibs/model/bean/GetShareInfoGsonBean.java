package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 分享信息（分享地址、坚持天数）
 */
public class GetShareInfoGsonBean implements Serializable {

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
         * The page the share opens; empty means there is nothing to share.
         */
        private String shareAddr;
        private int joinDays;

        public String getShareAddr() {
            return shareAddr;
        }

        public int getJoinDays() {
            return joinDays;
        }
    }
}
