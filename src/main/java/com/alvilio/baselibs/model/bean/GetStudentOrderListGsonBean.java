package com.alvilio.baselibs.model.bean;

import java.util.List;

/**
 * @describe 学员订单列表
 */
public class GetStudentOrderListGsonBean extends BaseBean {

    /**
     * All orders of the student, not just this page; the list screens stop loading once they hold
     * this many.
     */
    private int total;
    /**
     * Null when the key is absent; the callers check for that.
     */
    private List<BuyPeriodsListBean> buyPeriodsList;

    public int getTotal() {
        return total;
    }

    public List<BuyPeriodsListBean> getBuyPeriodsList() {
        return buyPeriodsList;
    }
}
