/*
 * Pairs a TagCode string with a list of GrowthPropBean. The list starts empty and has no setter,
 * so it changes only through the reference getPropList returns.
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;

public class GrowthPropListBean {
    private ArrayList<GrowthPropBean> propList = new ArrayList<>();

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public ArrayList<GrowthPropBean> getPropList() {
        return propList;
    }
    private String TagCode;
}
