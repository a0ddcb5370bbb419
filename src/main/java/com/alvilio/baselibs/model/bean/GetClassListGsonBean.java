/*
 * Response holder for a class list: a total count, a TagCode and a data section that pairs one
 * learner's period counts with a list of period application records. Every method only reads or
 * writes its field, so nothing here ties total to the size of applyPeriodList or checks that
 * curPeriods stays within allPeriods. The nested classes are static, so each level can be built on
 * its own.
 */
package com.alvilio.baselibs.model.bean;

import java.util.List;

public class GetClassListGsonBean {

    /**
     * Null until set, so getData().getStudentPeriod() must check both levels before use.
     */
    private DataBean data;
    /**
     * Stored independently of the list; a value of 5 with three list entries is kept as given.
     */
    private int total;
    private String TagCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    /**
     * Groups the learner summary and the application list; either may be null when never set.
     */
    public static class DataBean {

        private StudentPeriodBean studentPeriod;
        /**
         * Null until set, unlike the list in GetApprenticeshipListBean which starts empty, so
         * iterate only after a null check.
         */
        private List<ApplyPeriodListBean> applyPeriodList;

        public StudentPeriodBean getStudentPeriod() {
            return studentPeriod;
        }

        public void setStudentPeriod(StudentPeriodBean studentPeriod) {
            this.studentPeriod = studentPeriod;
        }

        public List<ApplyPeriodListBean> getApplyPeriodList() {
            return applyPeriodList;
        }

        public void setApplyPeriodList(List<ApplyPeriodListBean> applyPeriodList) {
            this.applyPeriodList = applyPeriodList;
        }

        /**
         * Counts are plain ints defaulting to 0; vaildPreviwPeriods and validFreeForLeave are
         * stored under those exact spellings, so renaming the fields or accessors changes which
         * names code matching on them finds.
         */
        public static class StudentPeriodBean {

            private String cnNickName;
            private int curPeriods;
            private int allPeriods;
            private int vaildPreviwPeriods;
            private int validFreeForLeave;

            public String getCnNickName() {
                return cnNickName;
            }

            public void setCnNickName(String cnNickName) {
                this.cnNickName = cnNickName;
            }

            public int getCurPeriods() {
                return curPeriods;
            }

            public void setCurPeriods(int curPeriods) {
                this.curPeriods = curPeriods;
            }

            public int getAllPeriods() {
                return allPeriods;
            }

            public void setAllPeriods(int allPeriods) {
                this.allPeriods = allPeriods;
            }

            public int getVaildPreviwPeriods() {
                return vaildPreviwPeriods;
            }

            public void setVaildPreviwPeriods(int vaildPreviwPeriods) {
                this.vaildPreviwPeriods = vaildPreviwPeriods;
            }

            public int getValidFreeForLeave() {
                return validFreeForLeave;
            }

            public void setValidFreeForLeave(int validFreeForLeave) {
                this.validFreeForLeave = validFreeForLeave;
            }
        }

        /**
         * One application record with ids and state as ints and the rest as strings; applyTime and
         * beginTime are kept as text, so comparing or sorting them needs parsing elsewhere.
         */
        public static class ApplyPeriodListBean {

            private int userId;
            private int userType;
            /**
             * applyPeriods and applyPeriodStr are separate fields; setting one leaves the other
             * unchanged, e.g. setApplyPeriods(3) does not update applyPeriodStr.
             */
            private int applyPeriods;
            private String applyPeriodStr;
            /**
             * eventState and eventDesc are set separately, so nothing keeps the description
             * consistent with the state code.
             */
            private int eventState;
            private String eventDesc;
            private String lessonTitle;
            private String applyTime;
            private String beginTime;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getEventState() {
                return eventState;
            }

            public void setEventState(int eventState) {
                this.eventState = eventState;
            }

            public String getEventDesc() {
                return eventDesc;
            }

            public void setEventDesc(String eventDesc) {
                this.eventDesc = eventDesc;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getApplyPeriods() {
                return applyPeriods;
            }

            public void setApplyPeriods(int applyPeriods) {
                this.applyPeriods = applyPeriods;
            }

            public String getApplyPeriodStr() {
                return applyPeriodStr;
            }

            public void setApplyPeriodStr(String applyPeriodStr) {
                this.applyPeriodStr = applyPeriodStr;
            }

            public String getLessonTitle() {
                return lessonTitle;
            }

            public void setLessonTitle(String lessonTitle) {
                this.lessonTitle = lessonTitle;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }
        }
    }
}
