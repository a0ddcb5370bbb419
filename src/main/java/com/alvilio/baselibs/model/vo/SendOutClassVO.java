/*
 * Serializable message of six fields that can be filled either by its setters or through the
 * nested Builder. The Builder keeps its own copy of every field, and each of its chainable setters
 * returns the Builder itself. build() creates a new instance and copies all six values across in
 * one step.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

public class SendOutClassVO implements Serializable {

    /**
     * messageTag and messageId are separate values, an int and a String, and nothing here derives
     * one from the other.
     */
    private int messageTag;
    private String messageId;
    private int periodId;
    private int role;
    private int userId;
    private int type;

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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Any field left unset on the Builder reaches the built object as zero, or as null for
     * messageId.
     */
    public static class Builder {
        private int messageTag;
        private String messageId;
        private int periodId;
        private int role;
        private int userId;
        private int type;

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

        public Builder setRole(int role) {
            this.role = role;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a fresh instance from the Builder's current values, so one Builder can
         * be reused. Later Builder changes do not reach objects already built.
         */
        public SendOutClassVO build() {
            SendOutClassVO vo = new SendOutClassVO();
            vo.messageTag = messageTag;
            vo.messageId = messageId;
            vo.periodId = periodId;
            vo.role = role;
            vo.userId = userId;
            vo.type = type;
            return vo;
        }

    }
}
