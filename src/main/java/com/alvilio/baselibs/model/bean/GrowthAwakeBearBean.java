/*
 * Holds a result with a TagCode, two long experience values and two int time values, all as plain
 * getters and setters.
 */
package com.alvilio.baselibs.model.bean;

import com.google.gson.annotations.SerializedName;

public class GrowthAwakeBearBean {

    @SerializedName("TagCode")
    private String tagCode;
    private long addExp;
    private long ownerAddExp;
    private int restTime;
    private int totalTime;

    public String getTagCode() {
        return tagCode;
    }

    public long getAddExp() {
        return addExp;
    }

    public long getOwnerAddExp() {
        return ownerAddExp;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setAddExp(long addExp) {
        this.addExp = addExp;
    }

    public void setOwnerAddExp(long ownerAddExp) {
        this.ownerAddExp = ownerAddExp;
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
