/*
 * Represents one row of a booked-lesson list: the lesson's time window and date, its state and
 * publish type, the teacher, nested student and lesson info, and flags for comments and
 * abnormal-state requests. Codes stay raw ints; LessonState.valueof and LessonType.valueof can
 * turn lessonState and the nested lessonType into constants, mapping unknown codes to CLASS_EXCEPT
 * and AUDITION. The two static nested holders are attached through setters, so either is null
 * until set.
 */
package com.kk.alvilio.model.vo;

public class OrderLessonListVO {

    /**
     * beginTime, endTime and lessonDate are longs with no unit fixed here, and nothing checks that
     * beginTime precedes endTime.
     */
    private long beginTime;
    private long endTime;
    private long lessonDate;
    /**
     * Raw state tag; LessonState.valueof maps 0 to 4 to constants and anything else to
     * CLASS_EXCEPT, e.g. 2 gives OVER and 9 gives CLASS_EXCEPT.
     */
    private int lessonState;

    /**
     * Raw int; nothing in this class maps it to a named type.
     */
    private int publishType;
    private int periodId;
    private int teacherId;
    /**
     * Stored as an int, so values other than 0 and 1 are accepted without complaint.
     */
    private int isDetailComment;  // 0 - 未评论 1 - 已评论
    private String teacherName;

    /**
     * Getters return the stored references, which stay null until the setters run, so readers
     * should check before dereferencing.
     */
    private StudentInfoBean studentInfo;
    private LessonInfoBean lessonInfo;
    private String teacherPortrait;
    /**
     * Boxed Integer unlike the int flags, so null is possible and distinct from the codes 1 to 3;
     * unboxing a null into an int throws NullPointerException.
     */
    private Integer studentAbnormalState;   // 1 - 申请中   2 - 同意  3 - 拒绝
    /**
     * Same boxed type as studentAbnormalState, so the same null caution applies; the class lists
     * no codes for it.
     */
    private Integer teacherAbnormalState;

    private int isTeacherComment; //是否学生给老师评论，0 为学生给老师未评论，1 已评论。

    private int isStudentComment; //是否老师给学生评论，0 未评论， 1 已评论。

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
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

    public int getIsDetailComment() {
        return isDetailComment;
    }

    public void setIsDetailComment(int isDetailComment) {
        this.isDetailComment = isDetailComment;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfoBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    public LessonInfoBean getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(LessonInfoBean lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public String getTeacherPortrait() {
        return teacherPortrait;
    }

    public void setTeacherPortrait(String teacherPortrait) {
        this.teacherPortrait = teacherPortrait;
    }

    public Integer getStudentAbnormalState() {
        return studentAbnormalState;
    }

    public void setStudentAbnormalState(Integer studentAbnormalState) {
        this.studentAbnormalState = studentAbnormalState;
    }

    public Integer getTeacherAbnormalState() {
        return teacherAbnormalState;
    }

    public void setTeacherAbnormalState(Integer teacherAbnormalState) {
        this.teacherAbnormalState = teacherAbnormalState;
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

    /**
     * Static nested, so it can be created without an enclosing OrderLessonListVO.
     */
    public static class StudentInfoBean {
        private int userId;
        private String cnNickname;
        private String enNickname;
        /**
         * Raw int; SexEnum.valueof maps 0, 1 and -1 and treats any other value, e.g. 3, as
         * SECURITY.
         */
        private int gender;
        private int userType;
        private int userLevel;
        /**
         * A long here, whereas StudentInfoVO holds birthday as a Date, so moving a value between
         * the two needs a conversion.
         */
        private long birthday;
        private int tag;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCnNickname() {
            return cnNickname;
        }

        public void setCnNickname(String cnNickname) {
            this.cnNickname = cnNickname;
        }

        public String getEnNickname() {
            return enNickname;
        }

        public void setEnNickname(String enNickname) {
            this.enNickname = enNickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }

    /**
     * Static nested holder for the booked lesson's descriptive data, also creatable without an
     * outer instance.
     */
    public static class LessonInfoBean {
        private int lessonId;
        /**
         * LessonType.valueof maps 1 to 4 and sends any other value, such as an unset 0, to
         * AUDITION.
         */
        private int lessonType;
        private String lessonName;
        /**
         * lessonLevel and subLevel have separate name strings that are not derived from the
         * numbers, so a level and its name must be set together.
         */
        private int lessonLevel;
        private String lessonLevelName;
        private String lessonTitle;
        private int subLevel;
        private String subLevelName;
        /**
         * Kept as plain text with no parsing or validation.
         */
        private String lessonUrl;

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
    }
}
