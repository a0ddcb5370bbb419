/*
 * Response holder with only a TagCode, exposed both as a public field and through accessors.
 */
package com.kk.alvilio.model.bean;

public class StringGsonBean {
    public String TagCode;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        this.TagCode = tagCode;
    }
}
