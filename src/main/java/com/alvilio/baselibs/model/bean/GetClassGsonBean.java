/*
 * Holds one page of the lesson-hour history: a success flag, the overall entry count and a data
 * object pairing the page's entries with the student's current balance. Each entry records one
 * change in lesson hours or free-leave count, both as text and as a number, with the lesson,
 * teacher and start time it relates to. Nothing has setters, so all values are set when the reply
 * is parsed.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 课时明细（课时和免责请假次数的变动）
 */
public class GetClassGsonBean implements Serializable {

    private boolean success;
    /**
     * All entries, not just this page; the list stops loading once it holds this many.
     */
    private int total;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the key is absent, so test it before adding the page to the list.
         */
        private List<ApplyPeriodListBean> applyPeriodList;
        private StudentPeriodBean studentPeriod;

        public List<ApplyPeriodListBean> getApplyPeriodList() {
            return applyPeriodList;
        }

        public StudentPeriodBean getStudentPeriod() {
            return studentPeriod;
        }

        /**
         * Serializable because an entry is handed to DetailsActivity as an Intent extra.
         */
        public static class ApplyPeriodListBean implements Serializable {

            private String lessonTitle;
            private String chackDescribe;
            private String eventDesc;
            /**
             * The change as text; one starting with "0" is shown as a deduction.
             */
            private String applyPeriodStr;
            /**
             * The change as an int; it comes from its own key, so nothing here keeps it in step
             * with applyPeriodStr.
             */
            private int applyPeriods;
            /**
             * A timestamp held as a long; 0 when the key is absent.
             */
            private long beginTime;
            private String teacherName;

            public String getLessonTitle() {
                return lessonTitle;
            }

            public String getChackDescribe() {
                return chackDescribe;
            }

            public String getEventDesc() {
                return eventDesc;
            }

            public String getApplyPeriodStr() {
                return applyPeriodStr;
            }

            public int getApplyPeriods() {
                return applyPeriods;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public String getTeacherName() {
                return teacherName;
            }
        }

        public static class StudentPeriodBean implements Serializable {

            /**
             * 剩余课时
             */
            private int curPeriods;
            /**
             * 剩余免责请假次数
             */
            private int validFreeForLeave;

            /**
             * A primitive int, so an absent key reads as 0 hours left.
             */
            public int getCurPeriods() {
                return curPeriods;
            }

            public int getValidFreeForLeave() {
                return validFreeForLeave;
            }
        }
    }
}
