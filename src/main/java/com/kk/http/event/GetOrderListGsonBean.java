/*
 * Models one order-list response: a status code, a success flag and a total, a common block of
 * popup settings, and a list of per-lesson entries. Each entry nests its student, lesson and
 * class-student details as static nested beans, and every one of these classes implements
 * Serializable so the whole graph can be written by Java serialization. Every field is reached
 * through a plain getter and setter pair, with no validation, copying or derived values.
 */
package com.kk.http.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members; adding, removing
 * or retyping a member changes it, and instances serialized before the change can no longer be
 * read back.
 */
public class GetOrderListGsonBean implements Serializable {

    /**
     * code and success are stored separately and nothing here derives one from the other, so
     * reading one tells a caller nothing about the other.
     */
    private String code;
    private CommonBean common;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList; null is stored
     * as is, so getData may return null.
     */
    private ArrayList<DataBean> data;
    /**
     * total is a separate count that nothing keeps equal to data.size(); for example total 25 with
     * a 10-entry data list is a valid state of this bean.
     */
    private int total;
    /**
     * Unset primitive fields keep Java defaults, so a bean whose setSuccess was never called reads
     * false, indistinguishable from an explicit false, and total reads 0.
     */
    private boolean success;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing entries through it changes
     * this bean.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list show through
     * getData.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so it can be created and serialized without an enclosing GetOrderListGsonBean; a
     * non-static inner class would hold a hidden reference to the outer instance and serialize it
     * along.
     */
    public static class CommonBean implements Serializable{

        /**
         * popUnitId is an int, so a value never set reads as 0 rather than null, and code that
         * treats 0 as a real id cannot tell the two apart.
         */
        private int popUnitId;
        /**
         * needPopup and popupReviewTag both default to false and are independent; no code here
         * ties one to the other.
         */
        private boolean needPopup;
        private boolean popupReviewTag;

        public int getPopUnitId() {
            return popUnitId;
        }

        public void setPopUnitId(int popUnitId) {
            this.popUnitId = popUnitId;
        }

        public boolean isNeedPopup() {
            return needPopup;
        }

        public void setNeedPopup(boolean needPopup) {
            this.needPopup = needPopup;
        }

        public boolean isPopupReviewTag() {
            return popupReviewTag;
        }

        public void setPopupReviewTag(boolean popupReviewTag) {
            this.popupReviewTag = popupReviewTag;
        }
    }

    /**
     * One entry of data; like the other nested beans it is static and Serializable, so every field
     * type it holds must also be serializable for the entry to be written.
     */
    public static class DataBean implements Serializable{

        private int histId;
        private int studentId;
        private int teacherId;
        private String teacherName;
        private String zoomUrl;
        public String getZoomUrl() {
            return zoomUrl;
        }

        public void setZoomUrl(String zoomUrl) {
            this.zoomUrl = zoomUrl;
        }

        public int getClassPeriodType() {
            return classPeriodType;
        }

        public void setClassPeriodType(int classPeriodType) {
            this.classPeriodType = classPeriodType;
        }

        /**
         * classPeriodType and classPeriodTypeStr are set independently; nothing derives the string
         * from the int, so updating one leaves the other as it was.
         */
        public String getClassPeriodTypeStr() {
            return classPeriodTypeStr;
        }

        public void setClassPeriodTypeStr(String classPeriodTypeStr) {
            this.classPeriodTypeStr = classPeriodTypeStr;
        }


        /**
         * Declared after the accessors that use them, which Java permits because field order does
         * not matter inside method bodies; the same holds for dynamicBuild and internalType below.
         */
        private int classPeriodType;
        private String classPeriodTypeStr;

        public int getDynamicBuild() {
            return dynamicBuild;
        }

        public void setDynamicBuild(int dynamicBuild) {
            this.dynamicBuild = dynamicBuild;
        }

        /**
         * dynamicBuild is an int and reads 0 until set.
         */
        private int dynamicBuild;
        private String teacherPortrait;
        private int periodId;
        /**
         * lessonDate, beginTime, endTime and orderTime are long; narrowing any of them to int
         * truncates values above 2147483647.
         */
        private long lessonDate;
        private long beginTime;
        private long endTime;
        private String lessonUrl;
        private int lessonId;
        private int orderUser;
        private long orderTime;
        private int lessonState;
        /**
         * meetingNumber is a String, so leading zeros and values longer than an int can hold are
         * kept exactly as given, for example "0123" stays four characters.
         */
        private String meetingNumber;

        public String getMeetingNumber() {
            return meetingNumber;
        }

        public void setMeetingNumber(String meetingNumber) {
            this.meetingNumber = meetingNumber;
        }

        private String lessonStateStr;
        /**
         * teacherAbnormalState and studentAbnormalState are boxed Integer, unlike the int fields
         * around them, so they can be null; assigning a getter result straight to an int throws
         * NullPointerException when it is null.
         */
        private Integer teacherAbnormalState;
        private Integer studentAbnormalState;
        private int publishType;
        /**
         * isStudentComment and isTeacherComment are ints, not booleans, so their accessors are
         * named getIs and setIs and the values read 0 until set.
         */
        private int isStudentComment;
        private int isTeacherComment;

        private int reviewState;
        private int type;
        private int classId;

        /**
         * studentInfo and lessonInfo are single nested objects that stay null until set; read
         * their fields only after a null check.
         */
        private StudentInfoBean studentInfo;

        /**
         * lessonInfo carries its own lessonId, lessonUrl and playTool, separate from the
         * same-named fields on this entry; nothing copies between them, so setLessonId(5) here
         * leaves lessonInfo.getLessonId() unchanged.
         */
        private LessonInfoBean lessonInfo;
        private int subjectType;
        private int playTool;
        private int playToolTemplate;
        public int getPlayTool() {
            return playTool;
        }

        public void setPlayTool(int playTool) {
            this.playTool = playTool;
        }

        public int getPlayToolTemplate() {
            return playToolTemplate;
        }

        public void setPlayToolTemplate(int playToolTemplate) {
            this.playToolTemplate = playToolTemplate;
        }


        private int teachType;
        private int classType;
        private int crammingType;
        /**
         * Declared as List, so Java serialization of an entry succeeds only if the list placed
         * here is itself serializable, as ArrayList is.
         */
        private List<ClassStudentsBean> classStudents;

        public int getHistId() {
            return histId;
        }

        public void setHistId(int histId) {
            this.histId = histId;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPortrait() {
            return teacherPortrait;
        }

        public void setTeacherPortrait(String teacherPortrait) {
            this.teacherPortrait = teacherPortrait;
        }

        public int getPeriodId() {
            return periodId;
        }

        public void setPeriodId(int periodId) {
            this.periodId = periodId;
        }

        public long getLessonDate() {
            return lessonDate;
        }

        public void setLessonDate(long lessonDate) {
            this.lessonDate = lessonDate;
        }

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

        public String getLessonUrl() {
            return lessonUrl;
        }

        public void setLessonUrl(String lessonUrl) {
            this.lessonUrl = lessonUrl;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getOrderUser() {
            return orderUser;
        }

        /**
         * The studentAbnormalState accessors sit between getOrderUser and setOrderUser; this
         * getter returns null when the value was never set or was set to null, which an int field
         * cannot express.
         */
        public Integer getStudentAbnormalState() {
            return studentAbnormalState;
        }

        public void setStudentAbnormalState(Integer studentAbnormalState) {
            this.studentAbnormalState = studentAbnormalState;
        }

        public void setOrderUser(int orderUser) {
            this.orderUser = orderUser;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public int getLessonState() {
            return lessonState;
        }

        public void setLessonState(int lessonState) {
            this.lessonState = lessonState;
        }

        public String getLessonStateStr() {
            return lessonStateStr;
        }

        public void setLessonStateStr(String lessonStateStr) {
            this.lessonStateStr = lessonStateStr;
        }



        /**
         * May return null; compare values with equals rather than ==, since == on two Integer
         * objects compares references and two boxed 200s need not be the same object, while values
         * from -128 to 127 come from a shared cache.
         */
        public Integer getTeacherAbnormalState() {
            return teacherAbnormalState;
        }

        public void setTeacherAbnormalState(Integer teacherAbnormalState) {
            this.teacherAbnormalState = teacherAbnormalState;
        }

        public int getPublishType() {
            return publishType;
        }

        public void setPublishType(int publishType) {
            this.publishType = publishType;
        }

        public int getIsTeacherComment() {
            return isTeacherComment;
        }

        public void setIsTeacherComment(int isTeacherComment) {
            this.isTeacherComment = isTeacherComment;
        }

        public int getIsStudentComment() {
            return isStudentComment;
        }

        public void setIsStudentComment(int isStudentComment) {
            this.isStudentComment = isStudentComment;
        }

        public int getReviewState() {
            return reviewState;
        }

        public void setReviewState(int reviewState) {
            this.reviewState = reviewState;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        /**
         * Returns the nested bean itself, so setting its fields changes this entry.
         */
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

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public int getTeachType() {
            return teachType;
        }

        public void setTeachType(int teachType) {
            this.teachType = teachType;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public int getCrammingType() {
            return crammingType;
        }

        public void setCrammingType(int crammingType) {
            this.crammingType = crammingType;
        }

        /**
         * Returns the stored list or null; no empty list is substituted when none was set.
         */
        public List<ClassStudentsBean> getClassStudents() {
            return classStudents;
        }

        public void setClassStudents(List<ClassStudentsBean> classStudents) {
            this.classStudents = classStudents;
        }

        /**
         * Has the same ten fields as StudentInfoBean, but the two are distinct types, so one
         * cannot be assigned or cast to the other; converting needs a field-by-field copy.
         */
        public static class  ClassStudentsBean implements Serializable{
            private int userId;
            private String cnNickname;
            private int gender;
            private int userType;
            private int userLevel;
            /**
             * birthday is a long like the entry's time fields, so narrowing it to int truncates
             * values above 2147483647.
             */
            private long birthday;
            private int tag;
            private String portrait;
            private int videoType;
            /**
             * This classType belongs to each class student and is separate from the classType
             * field on the enclosing entry.
             */
            private int classType;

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

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public int getVideoType() {
                return videoType;
            }

            public void setVideoType(int videoType) {
                this.videoType = videoType;
            }

            public int getClassType() {
                return classType;
            }

            public void setClassType(int classType) {
                this.classType = classType;
            }
        }

        /**
         * Holds the single student of an entry, where classStudents holds a list; its fields
         * mirror ClassStudentsBean but no values are shared between the two.
         */
        public static class StudentInfoBean implements Serializable{
            private int userId;
            private String cnNickname;
            private int gender;
            private int userType;
            private int userLevel;
            private long birthday;
            private int tag;
            private String portrait;
            private int videoType;
            private int classType;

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

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public int getVideoType() {
                return videoType;
            }

            public void setVideoType(int videoType) {
                this.videoType = videoType;
            }

            public int getClassType() {
                return classType;
            }

            public void setClassType(int classType) {
                this.classType = classType;
            }
        }

        /**
         * Lesson details nested in an entry; static and Serializable like its sibling beans, so it
         * can be built and written without an enclosing instance.
         */
        public static class LessonInfoBean implements Serializable{
            private int lessonId;
            private int lessonType;
            private String lessonName;
            private int lessonLevel;
            private String lessonLevelName;
            private String lessonTitle;
            private String lessonUrl;

            private int subLevel;
            private String subLevelName;
            private int hasMaterial;
            private String coursewareUrl;
            /**
             * coursewareId is a String while lessonId is an int, so the two kinds of id are not
             * interchangeable without parsing.
             */
            private String coursewareId;
            /**
             * muteAudio, status and hasMaterial are ints that read 0 until set; no code here
             * restricts them to particular values.
             */
            private int muteAudio;
            private int status;
            private int playTool;

            /**
             * This playTool is independent of the playTool on the enclosing entry; setting one
             * leaves the other unchanged.
             */
            public int getPlayTool() {
                return playTool;
            }

            public void setPlayTool(int playTool) {
                this.playTool = playTool;
            }

            public int getInternalType() {
                return internalType;
            }

            public void setInternalType(int internalType) {
                this.internalType = internalType;
            }

            private int internalType;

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

            public String getLessonUrl() {
                return lessonUrl;
            }

            public void setLessonUrl(String lessonUrl) {
                this.lessonUrl = lessonUrl;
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

            public int getHasMaterial() {
                return hasMaterial;
            }

            public void setHasMaterial(int hasMaterial) {
                this.hasMaterial = hasMaterial;
            }

            public String getCoursewareUrl() {
                return coursewareUrl;
            }

            public void setCoursewareUrl(String coursewareUrl) {
                this.coursewareUrl = coursewareUrl;
            }

            public String getCoursewareId() {
                return coursewareId;
            }

            public void setCoursewareId(String coursewareId) {
                this.coursewareId = coursewareId;
            }

            public int getMuteAudio() {
                return muteAudio;
            }

            public void setMuteAudio(int muteAudio) {
                this.muteAudio = muteAudio;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
