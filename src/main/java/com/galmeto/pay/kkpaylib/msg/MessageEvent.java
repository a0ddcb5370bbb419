/*
 * Mutable holder for one message: a task type, a result code and payload slots of int, String,
 * Object and boolean type. The three constructors fill progressively fewer slots, and the getters
 * and setters read or replace each slot afterwards. Any slot a constructor skips keeps its Java
 * default.
 */
package com.galmeto.pay.kkpaylib.msg;

/**
 * 消息处理类
 */

public class MessageEvent {
    private int mTaskType; // 消息号

    private int mRc; // 结果码

    private int mIntParam; // int参数

    private String mStrParam; // 字符串参数

    private Object mData; // 数据

    private boolean mBoolParam; // boolean参数

    /**
     * 构造函数
     *
     * @param taskType
     * @param rc
     * @param intParam
     * @param strParam
     * @param data
     * @param boolParam
     */
    public MessageEvent(int taskType, int rc, int intParam, String strParam, Object data, boolean boolParam) {
        this.mTaskType = taskType;
        this.mRc = rc;
        this.mIntParam = intParam;
        this.mStrParam = strParam;
        this.mData = data;
        this.mBoolParam = boolParam;
    }

    /**
     * 构造函数
     *
     * @param taskType
     * @param rc
     * @param intParam
     * @param strParam
     * @param data
     */
    public MessageEvent(int taskType, int rc, int intParam, String strParam, Object data) {
        // Leaves mBoolParam at its default false; use the six-argument constructor or setBoolParam
        // when the flag matters.
        this.mTaskType = taskType;
        this.mRc = rc;
        this.mIntParam = intParam;
        this.mStrParam = strParam;
        this.mData = data;
    }

    /**
     * @param taskType
     * @param rc
     * @param intParam
     * @param strParam
     */
    public MessageEvent(int taskType, int rc, int intParam, String strParam) {
        // Leaves mData null and mBoolParam false, so readers of getData must allow for null on
        // events built this way.
        this.mTaskType = taskType;
        this.mRc = rc;
        this.mIntParam = intParam;
        this.mStrParam = strParam;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public void setTaskType(int taskType) {
        this.mTaskType = taskType;
    }

    public int getRc() {
        return mRc;
    }

    public void setRc(int rc) {
        this.mRc = rc;
    }

    public int getIntParam() {
        return mIntParam;
    }

    public void setIntParam(int intParam) {
        this.mIntParam = intParam;
    }

    public String getStrParam() {
        return mStrParam;
    }

    public void setStrParam(String strParam) {
        this.mStrParam = strParam;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public boolean isBoolParam() {
        return mBoolParam;
    }

    public void setBoolParam(boolean boolParam) {
        this.mBoolParam = boolParam;
    }

}
