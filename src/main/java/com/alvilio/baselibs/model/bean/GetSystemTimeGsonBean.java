/*
 * Holds a TagCode and a systemTime long, each with a getter and setter; systemTime reads 0 until
 * set, and no unit is applied here.
 */
package com.alvilio.baselibs.model.bean;

public class GetSystemTimeGsonBean {

    private String TagCode;
    private long systemTime;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
