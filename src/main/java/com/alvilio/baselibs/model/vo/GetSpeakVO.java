/*
 * Serializable data holder with eight fields, each exposed through a plain getter and setter with
 * no validation or conversion. Every int starts at zero and both strings start null until their
 * setters run, so a caller must set each field it needs before the object is read or serialized.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

/**
 * 获取学生发言的信息
 */
public class GetSpeakVO implements Serializable {

    private int messageTag;
    private String messageId;
    /**
     * subTag is a String while messageTag is an int, and the class stores the two independently
     * without deriving either from the other.
     */
    private String subTag;
    private int periodId;
    private int userId;
    private int toUserId;
    /**
     * enabled is held as an int, not a boolean, so any integer is accepted and stored unchanged.
     */
    private int enabled;
    private int sendMsgType;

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

    public String getSubTag() {
        return subTag;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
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

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getSendMsgType() {
        return sendMsgType;
    }

    public void setSendMsgType(int sendMsgType) {
        this.sendMsgType = sendMsgType;
    }
}
