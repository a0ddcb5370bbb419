/*
 * Pairs a TagCode with a list of GrowthExpBean entries. expList starts empty, so getExpList
 * returns null only after setExpList(null).
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GrowthExpListBean {

    private String TagCode;
    private List<GrowthExpBean> expList = new ArrayList<>();

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public List<GrowthExpBean> getExpList() {
        return expList;
    }

    public void setExpList(List<GrowthExpBean> expList) {
        this.expList = expList;
    }


}
