/*
 * Plain response holder with a string code, an error message, an int data value, an int resParam
 * and a nested CommonBean that has one int field.
 */
package com.alvilio.baselibs.model.bean;

/**
 * Not Serializable, unlike BaseBean, so it cannot be written into a Java serialized payload as is.
 */
public class AppointLessonBean {

    /**
     * Stays null until set, so callers must check it before reading its field.
     */
    private CommonBean common;
    private int data;
    private String code;
    private String errorMsg;
    private int resParam;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getResParam() {
        return resParam;
    }

    public void setResParam(int resParam) {
        this.resParam = resParam;
    }

    public static class CommonBean {

        private int followWeChat;

        public int getFollowWeChat() {
            return followWeChat;
        }

        public void setFollowWeChat(int followWeChat) {
            this.followWeChat = followWeChat;
        }
    }
}
