/*
 * Serializable message of five fields with the same two construction paths as SendOutClassVO. It
 * can be filled by plain setters, or by a nested Builder whose chainable setters record values and
 * whose build() copies all five into a new instance.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

/**
 * 我要上课（普通房间）
 */

public class SendStudentApplyVO implements Serializable {

    private int messageTag;
    private String messageId;
    private int periodId;
    private int userId;
    private int teacherId;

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

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }


    /**
     * The Builder duplicates each field of the outer class. If a field is added to the outer
     * class, it must also be added here and copied in build(), or built objects will leave it at
     * its default.
     */
    public static class Builder {

        private int messageTag;
        private String messageId;
        private int periodId;
        private int userId;
        private int teacherId;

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

        public Builder setTeacherId(int teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        /**
         * Each call returns a new object, so building twice from one Builder gives two independent
         * instances that share only the messageId reference.
         */
        public SendStudentApplyVO build() {
            SendStudentApplyVO vo = new SendStudentApplyVO();
            vo.messageTag = messageTag;
            vo.messageId = messageId;
            vo.periodId = periodId;
            vo.userId = userId;
            vo.teacherId = teacherId;
            return vo;
        }
    }

}
