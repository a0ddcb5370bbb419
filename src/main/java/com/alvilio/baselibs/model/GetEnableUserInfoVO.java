/*
 * Serializable data holder with integer message fields (tag, user, period, send type and target
 * id) plus a list of per-user entries, each carrying a user id and two integer states. Every
 * method only reads or writes one field, so the meanings of the integer codes are set by whoever
 * fills it.
 */
package com.alvilio.baselibs.model;

import java.io.Serializable;
import java.util.List;

public class GetEnableUserInfoVO implements Serializable {

    private int messageTag;
    private int userId;
    private int periodId;
    private int sendMsgType;
    private int sendMsgToId;
    /**
     * Null until set; the getter hands back the same list object, so callers that change it change
     * this holder's contents.
     */
    private List<EnableUserInfoListBean> enableUserInfoList;

    public int getMessageTag() {
        return messageTag;
    }

    public void setMessageTag(int messageTag) {
        this.messageTag = messageTag;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getSendMsgType() {
        return sendMsgType;
    }

    public void setSendMsgType(int sendMsgType) {
        this.sendMsgType = sendMsgType;
    }

    public int getSendMsgToId() {
        return sendMsgToId;
    }

    public void setSendMsgToId(int sendMsgToId) {
        this.sendMsgToId = sendMsgToId;
    }

    public List<EnableUserInfoListBean> getEnableUserInfoList() {
        return enableUserInfoList;
    }

    public void setEnableUserInfoList(List<EnableUserInfoListBean> enableUserInfoList) {
        this.enableUserInfoList = enableUserInfoList;
    }

    /**
     * Static nested, so entries can be created and serialized without an outer instance; their int
     * states stay 0 when never set.
     */
    public static class EnableUserInfoListBean implements Serializable {

        private int userId;
        private int speakState;
        private int controlState;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getSpeakState() {
            return speakState;
        }

        public void setSpeakState(int speakState) {
            this.speakState = speakState;
        }

        public int getControlState() {
            return controlState;
        }

        public void setControlState(int controlState) {
            this.controlState = controlState;
        }
    }
}
