package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 班课请假的返回
 */
public class AskLeaveGsonBean implements Serializable {

    private String code;
    /**
     * Null when the reply carries no data, so read it only after the success code.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Read from the key "isAllLeave"; the getter takes the doubled "IsIs" name that keeps the
         * key unchanged.
         */
        private boolean isAllLeave;

        public boolean isIsAllLeave() {
            return isAllLeave;
        }
    }
}
