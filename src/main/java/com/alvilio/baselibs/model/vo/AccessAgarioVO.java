/*
 * A serializable message value with a tag, a message id, a period id and a user id. It can be
 * filled through the setters or assembled by the nested Builder, whose build copies its four
 * values straight into the private fields of a new instance.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

public class AccessAgarioVO implements Serializable {

    /**
     * 消息标签
     */
    private int messageTag;

    /**
     * 消息ID
     */
    private String messageId;

    /**
     * 课时ID
     */
    private int periodId;

    /**
     * 用户ID
     */
    private int userId;

    public int getMessageTag() {
        return messageTag;
    }

    public void setMessageTag(int messageTag) {
        this.messageTag = messageTag;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Fields left unset keep Java defaults, 0 for the ints and null for messageId, and carry those
     * defaults into the built object.
     */
    public static class Builder {

        private int messageTag;
        private String messageId;
        private int periodId;
        private int userId;

        /**
         * Each setter returns this, so calls can be chained before build.
         */
        public Builder setMessageTag(int messageTag) {
            this.messageTag = messageTag;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setPeriodId(int periodId) {
            this.periodId = periodId;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Each call creates a new object, so one builder can produce several instances. Later
         * setter calls on the builder do not change objects already built.
         */
        public AccessAgarioVO build(){
            AccessAgarioVO accessAgarioVO = new AccessAgarioVO();
            accessAgarioVO.messageTag = this.messageTag;
            accessAgarioVO.messageId = this.messageId;
            accessAgarioVO.periodId = this.periodId;
            accessAgarioVO.userId = this.userId;
            return accessAgarioVO;

        }

    }
}
