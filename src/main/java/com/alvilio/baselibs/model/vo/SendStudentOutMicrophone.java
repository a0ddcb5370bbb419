/*
 * Five-field message, not Serializable, that can be filled through setters or through the nested
 * Builder, whose build() copies every Builder field into a new instance.
 */
package com.alvilio.baselibs.model.vo;

public class SendStudentOutMicrophone {

    private int messageTag;
    private String messageId;
    private int periodId;
    /**
     * type is an int stored as given, and this class places no limit on which values are used.
     */
    private int type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * The Builder mirrors the outer fields one for one, and its setters return the Builder so
     * calls chain. Nothing is checked before build(), and build() itself checks nothing either.
     */
    public static class Builder {

        private int messageTag;
        private String messageId;
        private int periodId;
        private int type;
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

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * A new instance is made on every call, so the returned object never shares state with the
         * Builder. A field never set on the Builder is left as zero, or null for messageId.
         */
        public SendStudentOutMicrophone build() {
            SendStudentOutMicrophone microphone = new SendStudentOutMicrophone();
            microphone.messageTag = messageTag;
            microphone.messageId = messageId;
            microphone.periodId = periodId;
            microphone.userId = userId;
            microphone.type = type;
            return microphone;
        }

    }

}
