/*
 * Holds four values from an experience draw: a total, an added amount and a rest amount as ints,
 * plus a TagCode.
 */
package com.alvilio.baselibs.model.bean;

public class GrowthExpDrawBean {

    /**
     * totalExp, addExp and restExp are set independently; nothing here keeps totalExp equal to any
     * sum of the others.
     */
    private int totalExp;
    private int addExp;
    private int restExp;
    private String TagCode;

    public int getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public int getAddExp() {
        return addExp;
    }

    public void setAddExp(int addExp) {
        this.addExp = addExp;
    }

    public int getRestExp() {
        return restExp;
    }

    public void setRestExp(int restExp) {
        this.restExp = restExp;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }
}
