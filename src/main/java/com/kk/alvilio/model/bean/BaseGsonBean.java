/*
 * Abstract base for responses that carry a TagCode string, reachable both through the public field
 * and through the accessors.
 */
package com.kk.alvilio.model.bean;

/**
 * 所用返回请求类的父类
 */

public abstract class BaseGsonBean {
    public String TagCode;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        this.TagCode = tagCode;
    }
}
