package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 公开课列表的一节课
 * GetPublicClassListGsonBean.DataBean extends this class, so the entrance and the restful list
 * read the same fields.
 */
public class PublicLessonListBean implements Serializable {

    private int periodId;
    private long beginTime;
    private long endTime;
    /**
     * 1 - 4, the kinds of public lesson the lists tell apart.
     */
    private int publishType;
    /**
     * 1 - 上课中 2 - 已结束; other values mean the lesson has not started.
     */
    private int lessonState;
    /**
     * 2 means no places are left.
     */
    private int state;
    /**
     * 1 when the user has booked the lesson; set locally after a booking succeeds.
     */
    private int isOrder;
    /**
     * Raised locally after a booking succeeds; booking stops when it reaches maxNum.
     */
    private int orderNum;
    private int maxNum;
    private LessonInfoBean lessonInfo;

    public int getPeriodId() {
        return periodId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPublishType() {
        return publishType;
    }

    public int getLessonState() {
        return lessonState;
    }

    public int getState() {
        return state;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public LessonInfoBean getLessonInfo() {
        return lessonInfo;
    }

    /**
     * Serializable because GetPublicClassDetailsGsonBean, which is Serializable, holds one.
     */
    public static class LessonInfoBean implements Serializable {

        private String lessonName;
        private String lessonUrl;
        private int lessonType;
        private int internalType;
        /**
         * 0 in either level means the lesson names no level range.
         */
        private int minLevel;
        private int maxLevel;
        /**
         * The share poster, and where on it the QR code is drawn.
         */
        private String posterUrl;
        private int codePosition;

        public String getLessonName() {
            return lessonName;
        }

        public String getLessonUrl() {
            return lessonUrl;
        }

        public int getLessonType() {
            return lessonType;
        }

        public int getInternalType() {
            return internalType;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public int getCodePosition() {
            return codePosition;
        }
    }
}
