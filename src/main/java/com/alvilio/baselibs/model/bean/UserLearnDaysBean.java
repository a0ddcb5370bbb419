/*
 * Pairs a TagCode string with an int days count. days defaults to 0 and TagCode to null until they
 * are set.
 */
package com.alvilio.baselibs.model.bean;

public class UserLearnDaysBean {

    private String TagCode;
    private int days;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
