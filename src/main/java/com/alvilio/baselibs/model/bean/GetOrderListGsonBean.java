/*
 * Carries one order lesson list result: a total count, a tag code, a list of OrderLessonListVO
 * entries and three popup values (whether a popup is needed, which unit id, and a review flag),
 * each read and written through a plain getter and setter.
 */
package com.alvilio.baselibs.model.bean;

import com.kk.http.callback.OrderLessonListVO;

import java.util.ArrayList;

public class GetOrderListGsonBean {
    private boolean needPopup;
    private int popupUnitId;
    private boolean popupReviewTag;
    private int totalCount;
    /**
     * Named with a capital letter unlike the other fields, so setTagCode can assign it without
     * this because its parameter differs in case.
     */
    private String TagCode;
    private ArrayList<OrderLessonListVO> orderLessonList;

    public boolean isNeedPopup() {
        return needPopup;
    }

    public void setNeedPopup(boolean needPopup) {
        this.needPopup = needPopup;
    }

    public int getPopupUnitId() {
        return popupUnitId;
    }

    public void setPopupUnitId(int popupUnitId) {
        this.popupUnitId = popupUnitId;
    }

    public boolean isPopupReviewTag() {
        return popupReviewTag;
    }

    public void setPopupReviewTag(boolean popupReviewTag) {
        this.popupReviewTag = popupReviewTag;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public ArrayList<OrderLessonListVO> getOrderLessonList() {
        // Returns the stored list itself, so changes a caller makes to it show up in this object;
        // it is null until set.
        return orderLessonList;
    }

    public void setOrderLessonList(ArrayList<OrderLessonListVO> orderLessonList) {
        this.orderLessonList = orderLessonList;
    }

    @Override
    public String toString() {
        // Leaves out the three popup fields.
        return "GetOrderListGsonBean{" +
                "totalCount=" + totalCount +
                ", TagCode='" + TagCode + '\'' +
                ", orderLessonList=" + orderLessonList +
                '}';
    }
}
