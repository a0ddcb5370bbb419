/*
 * Holds a TagCode and a single result string from the earlier-feedback response; both stay null
 * until set.
 */
package com.kk.alvilio.model.bean;

/**
 * 我以前的评价，上次反馈的结果
 */

public class MyCommentGsonBean {

    private String result;
    private String TagCode;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
