package com.kk.alvilio.model.bean;

/**
 * 获取评价时可选的要求列表
 */
public class GetRequireListGsonBean {

    private String TagCode;
    /**
     * A JSON array encoded as a string; the caller parses it a second time into GetRequireVO
     * entries.
     */
    private String result;

    public String getTagCode() {
        return TagCode;
    }

    public String getResult() {
        return result;
    }
}
