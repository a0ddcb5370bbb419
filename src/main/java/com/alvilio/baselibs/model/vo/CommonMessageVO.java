/*
 * A serializable message carrier with an int tag and a string sub-tag. Both stay unset, at 0 and
 * null, until the setters run.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

/**
 * 名称: CommonMessageVO
 * 说明: 通用消息VO
 */

public class CommonMessageVO implements Serializable {

    /**
     * 消息标签,标示是什么消息
     */
    private int messageTag;

    /**
     * 子标签
     */
    private String subTag;

    public int getMessageTag() {
        return messageTag;
    }

    public void setMessageTag(int messageTag) {
        this.messageTag = messageTag;
    }

    public String getSubTag() {
        return subTag;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }
}
