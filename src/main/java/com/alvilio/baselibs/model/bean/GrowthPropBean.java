/*
 * Carries one prop entry: an id, an experience amount, a state, a point cost, and strings for type
 * and picture. Each setter stores its argument unchanged and each getter returns it, so ranges and
 * null strings are left to whoever fills the object.
 */
package com.alvilio.baselibs.model.bean;

public class GrowthPropBean {
    private int propId;
    private int addExp;
    private int state;
    private int needPoint;
    private String type;
    private String picture;

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public int getAddExp() {
        return addExp;
    }

    public void setAddExp(int addExp) {
        this.addExp = addExp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNeedPoint() {
        return needPoint;
    }

    public void setNeedPoint(int needPoint) {
        this.needPoint = needPoint;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
