/*
 * Holds one record made of ids, time values, several int state and flag fields, a teacher name and
 * portrait, a URL string, a meeting number and a nested lesson description. Every member is a
 * plain accessor that stores and returns values unchanged, with no checks or conversions. Unset
 * ints and primitive longs read 0, while beginTime, the strings, teacherPortrait and lessonInfo
 * read null until set.
 */
package com.alvilio.baselibs.model.bean;

public class OrderLessonListBean {

    private int histId;
    /**
     * A boxed Long, unlike endTime and lessonDate, so it can be null. Assigning getBeginTime() to
     * a long, or using it in arithmetic, unboxes it and throws NullPointerException when it is
     * unset.
     */
    private Long beginTime;
    /**
     * Primitive, so an unset value reads 0 rather than null, and cannot be told apart from a real
     * value of 0.
     */
    private long endTime;
    private long lessonDate;
    private int lessonState;
    private int state;
    private int publishType;
    private int periodId;
    private int teacherId;
    private int type;
    private int orderNum;
    /**
     * isStudentComment, isTeacherComment and isOrder are ints rather than booleans. No accessor
     * here maps them to true or false, so callers compare the raw numbers themselves.
     */
    private int isStudentComment;
    private int isTeacherComment;
    private String selfUrl;
    private String teacherName;
    /**
     * Typed as Object, so the getter can return any type or null. Callers need an instanceof check
     * before casting, since a wrong cast throws ClassCastException.
     */
    private Object teacherPortrait;
    private int isOrder;

    private String meetingNumber;//会议号

    public int getHistId() {
        return histId;
    }

    public void setHistId(int histId) {
        this.histId = histId;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(long lessonDate) {
        this.lessonDate = lessonDate;
    }

    public int getLessonState() {
        return lessonState;
    }

    public void setLessonState(int lessonState) {
        this.lessonState = lessonState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsStudentComment() {
        return isStudentComment;
    }

    public void setIsStudentComment(int isStudentComment) {
        this.isStudentComment = isStudentComment;
    }

    public int getIsTeacherComment() {
        return isTeacherComment;
    }

    public void setIsTeacherComment(int isTeacherComment) {
        this.isTeacherComment = isTeacherComment;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {

        this.meetingNumber = meetingNumber;
    }

    public String getSelfUrl() {
        return selfUrl;
    }

    public void setSelfUrl(String selfUrl) {
        this.selfUrl = selfUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Object getTeacherPortrait() {
        return teacherPortrait;
    }

    public void setTeacherPortrait(Object teacherPortrait) {
        this.teacherPortrait = teacherPortrait;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    /**
     * Has no initializer, so getLessonInfo returns null until setLessonInfo is called.
     */
    private LessonInfoBean lessonInfo;

    public LessonInfoBean getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(LessonInfoBean lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    /**
     * Inside this class this nested LessonInfoBean shadows the package's top-level LessonInfoBean,
     * so the lessonInfo field, getter and setter all use the nested type. Code elsewhere must
     * write OrderLessonListBean.LessonInfoBean to reach it, and the two types are not
     * interchangeable.
     */
    public static class LessonInfoBean {
        private int lessonId;
        private int lessonType;
        private String lessonName;
        private int lessonLevel;
        private String lessonLevelName;
        private String lessonTitle;
        private int subLevel;
        private String subLevelName;
        /**
         * lessonUrl and originalLessonUrl have independent setters, and nothing here keeps them in
         * step.
         */
        private String lessonUrl;
        private String originalLessonUrl;

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getLessonType() {
            return lessonType;
        }

        public void setLessonType(int lessonType) {
            this.lessonType = lessonType;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public int getLessonLevel() {
            return lessonLevel;
        }

        public void setLessonLevel(int lessonLevel) {
            this.lessonLevel = lessonLevel;
        }

        public String getLessonLevelName() {
            return lessonLevelName;
        }

        public void setLessonLevelName(String lessonLevelName) {
            this.lessonLevelName = lessonLevelName;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public void setLessonTitle(String lessonTitle) {
            this.lessonTitle = lessonTitle;
        }

        public int getSubLevel() {
            return subLevel;
        }

        public void setSubLevel(int subLevel) {
            this.subLevel = subLevel;
        }

        public String getSubLevelName() {
            return subLevelName;
        }

        public void setSubLevelName(String subLevelName) {
            this.subLevelName = subLevelName;
        }

        public String getLessonUrl() {
            return lessonUrl;
        }

        public void setLessonUrl(String lessonUrl) {
            this.lessonUrl = lessonUrl;
        }

        public String getOriginalLessonUrl() {
            return originalLessonUrl;
        }

        public void setOriginalLessonUrl(String originalLessonUrl) {
            this.originalLessonUrl = originalLessonUrl;
        }
    }
}
