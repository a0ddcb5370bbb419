/*
 * Carries a TagCode and one BuyPeriodsListBean. Because the bean is Serializable, Java
 * serialization also needs that nested object to be serializable when it is non-null, or
 * writeObject throws NotSerializableException.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * Description 首页购买时，订单的bean类
 */

public class GetStudentOrderDetailGsonBean implements Serializable {

    private String TagCode;
    private BuyPeriodsListBean buyPeriodsDetail;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public BuyPeriodsListBean getBuyPeriodsDetail() {
        return buyPeriodsDetail;
    }

    public void setBuyPeriodsDetail(BuyPeriodsListBean buyPeriodsDetail) {
        this.buyPeriodsDetail = buyPeriodsDetail;
    }

}
