/*
 * Holds the result of a prop use: an experience gain as a long, a tag code, and remaining and
 * total times as ints, with two prop id constants.
 */
package com.alvilio.baselibs.model.bean;

/**
 * 道具使用
 */
public class UsePropBean {

    /**
     * Prop ids 1 and 2; nothing in this class reads them.
     */
    public static final int PROPID_RED_BOOK = 1;
    public static final int PROPID_GREEN_BOOK = 2;

    /**
     * addExp : 0
     * TagCode : A00005
     */

    private long addExp;
    private String TagCode;
    private int restTime;
    private int totalTime;
    public long getAddExp() {
        return addExp;
    }

    public void setAddExp(long addExp) {
        this.addExp = addExp;
    }

    public String getTagCode() {
        return TagCode;
    }

    /**
     * The field name starts with a capital T, so this assignment needs no this qualifier.
     */
    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
