/*
 * Holds one TagCode string, reachable both as a public field and through accessors.
 */
package com.alvilio.baselibs.model.bean;

public class StringGsonBean {
    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String TagCode;

}
