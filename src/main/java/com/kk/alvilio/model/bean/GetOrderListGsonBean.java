/*
 * Holds a list of orders: totalCount as an int, a TagCode and an ArrayList of OrderLessonListVO
 * items.
 */
package com.kk.alvilio.model.bean;

import com.kk.alvilio.model.vo.OrderLessonListVO;

import java.util.ArrayList;

/**
 * 获取订单列表
 *
 */

public class GetOrderListGsonBean {
    /**
     * An int that defaults to 0 and is stored apart from the list, so it need not equal
     * orderLessonList.size().
     */
    private int totalCount;
    private String TagCode;
    private ArrayList<OrderLessonListVO> orderLessonList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public ArrayList<OrderLessonListVO> getOrderLessonList() {
        return orderLessonList;
    }

    public void setOrderLessonList(ArrayList<OrderLessonListVO> orderLessonList) {
        this.orderLessonList = orderLessonList;
    }

    @Override
    public String toString() {
        // Builds a debug string; the list part uses ArrayList's own toString, which calls toString
        // on each item, or prints null when the list is unset.
        return "GetOrderListGsonBean{" +
                "totalCount=" + totalCount +
                ", TagCode='" + TagCode + '\'' +
                ", orderLessonList=" + orderLessonList +
                '}';
    }
}
