/*
 * Holds the after-lesson feedback reply: a code string and a data object whose only value is the
 * points the lesson added, with no setters anywhere.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 课后反馈的返回
 */
public class FeedbackGsonBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Points gained by the lesson; 0 means none.
         */
        private int addPoint;

        public int getAddPoint() {
            return addPoint;
        }
    }
}
