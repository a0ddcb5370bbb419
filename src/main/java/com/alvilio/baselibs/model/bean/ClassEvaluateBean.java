package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 待评价的课程
 */
public class ClassEvaluateBean implements Serializable {

    private boolean success;
    /**
     * Null when there is no lesson to rate; the dialog is shown only when it is set.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Read back with getIntExtra("periodId"), so it stays an int.
         */
        private int periodId;
        private String lessonName;
        /**
         * Either a full http address or a path under the image host.
         */
        private String lessonUrl;
        private long beginTime;

        public int getPeriodId() {
            return periodId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLessonUrl() {
            return lessonUrl;
        }

        public long getBeginTime() {
            return beginTime;
        }
    }
}
