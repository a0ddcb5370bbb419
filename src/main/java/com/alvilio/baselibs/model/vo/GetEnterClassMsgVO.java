/*
 * A plain holder for message tag, message id, period id, role and user id, read and written only
 * through getters and setters. Unlike AccessAgarioVO, it does not implement Serializable and has
 * no builder.
 */
package com.alvilio.baselibs.model.vo;

public class GetEnterClassMsgVO {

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
     * 用户角色
     */
    private int role;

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

    /**
     * role is a raw int, and this class maps it to no named role.
     */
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
}
