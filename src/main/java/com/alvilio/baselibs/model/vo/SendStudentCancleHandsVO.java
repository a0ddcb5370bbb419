/*
 * Four-field message with a nested Builder, like the other Send classes. Here the Builder's
 * creating method is named builder() rather than build(), and the class does not implement
 * Serializable.
 */
package com.alvilio.baselibs.model.vo;

/**
 * 取消举手数据参数
 */

public class SendStudentCancleHandsVO {

    private int messageTag;
    private String messageId;
    private int periodId;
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
     * Each setter returns this Builder, so calls can be chained before a final builder() call.
     */
    public static class Builder {

        private int messageTag;
        private String messageId;
        private int periodId;
        private int userId;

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
         * Copies the four Builder values into a new instance, so unset values arrive as zero or
         * null. The order of the assignments does not matter because each one targets a different
         * field.
         */
        public SendStudentCancleHandsVO builder() {
            SendStudentCancleHandsVO vo = new SendStudentCancleHandsVO();
            vo.messageId = messageId;
            vo.messageTag = messageTag;
            vo.periodId = periodId;
            vo.userId = userId;
            return vo;
        }
    }

}
