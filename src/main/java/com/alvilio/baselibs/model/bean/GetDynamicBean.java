/*
 * Holds a tag, a count and a list of GrowthDynamicBean entries. The list starts empty rather than
 * null.
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GetDynamicBean {
    private String TagCode;
    /**
     * count is its own field: setDynamicList does not update it, so it can differ from
     * dynamicList.size().
     */
    private int count;
    private List<GrowthDynamicBean> dynamicList = new ArrayList<>();

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GrowthDynamicBean> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<GrowthDynamicBean> dynamicList) {
        this.dynamicList = dynamicList;
    }
}
