/*
 * Wraps a reward survey response: an error message typed Object, a TagCode, and a DataBean with
 * three int counts named registered, listened and costed. All members are plain getters and
 * setters.
 */
package com.alvilio.baselibs.model.bean;

/**
 * 分享有礼信息返回实体
 */

public class GetRewardSurveyGsonBean {
    /**
     * errorMsg is an Object, so its runtime type depends on what was stored; test it before
     * casting.
     */
    private Object errorMsg;
    private DataBean data;
    private String TagCode;

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public static class DataBean {
        /**
         * The three counts default to 0 when unset, which reads the same as a real zero.
         */
        private int registeredNum;
        private int listenedNum;
        private int costedNum;

        public int getRegisteredNum() {
            return registeredNum;
        }

        public void setRegisteredNum(int registeredNum) {
            this.registeredNum = registeredNum;
        }

        public int getListenedNum() {
            return listenedNum;
        }

        public void setListenedNum(int listenedNum) {
            this.listenedNum = listenedNum;
        }

        public int getCostedNum() {
            return costedNum;
        }

        public void setCostedNum(int costedNum) {
            this.costedNum = costedNum;
        }
    }
}
