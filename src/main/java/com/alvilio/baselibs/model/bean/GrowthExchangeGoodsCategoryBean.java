/*
 * Groups GrowthExchangeBean entries under one needExp value and orders groups by that value.
 */
package com.alvilio.baselibs.model.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GrowthExchangeGoodsCategoryBean implements Comparable<GrowthExchangeGoodsCategoryBean>{

    private int needExp;
    private List<GrowthExchangeBean> categoryList = new ArrayList<>();

    public int getNeedExp() {
        return needExp;
    }

    public void setNeedExp(int needExp) {
        this.needExp = needExp;
    }

    public List<GrowthExchangeBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<GrowthExchangeBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Subtracts the needExp values, so sorting gives ascending order: needExp 100 against 250
     * gives -150, which places 100 first. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull GrowthExchangeGoodsCategoryBean bean) {
        return getNeedExp() - bean.getNeedExp();
    }
}
