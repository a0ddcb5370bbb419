/*
 * Holds the details of one public lesson as a single object graph. It has scheduling times, counts
 * and states as primitive fields, teacher fields, and connection fields such as channel,
 * channelKey and wsUrl. It also holds a nested LessonInfoBean with its OptionsBean and a list of
 * StudentInfoListBean entries. Every member is reached through a plain getter and setter pair with
 * no validation, and toString renders the top-level fields plus whatever the nested objects print.
 */
package com.alvilio.baselibs.model.vo;

import java.util.List;

/**
 * Unset primitive fields read as 0, so a state, count or id of 0 means either a real 0 or a value
 * that was never set.
 */
public class GetPublicLessonDetailsVO {
    /**
     * These are held as long so that values past the int range fit. No check relates beginTime to
     * endTime or lessonDate.
     */
    private long beginTime;
    private long endTime;
    private long lessonDate;
    private int periodId;
    private int publishType;
    private int state;
    private int teacherAbnormalState;
    /**
     * maxNum and orderNum are stored independently, and nothing here keeps orderNum at or below
     * maxNum.
     */
    private int maxNum;
    private int orderNum;
    /**
     * isOrder is an int, not a boolean, so any value can be stored, not only 0 and 1.
     */
    private int isOrder;
    private int lessonState;
    private int teacherId;
    private String teacherName;
    private String teacherPortrait;
    /**
     * Typed Object, so it accepts any value. Callers must check its runtime type before casting,
     * and toString prints it through its own toString.
     */
    private Object meetingNumber;
    private int channel;
    private String channelKey;
    private int partId;
    /**
     * addRobotRatio is an int, so the ratio is held only as a whole number.
     */
    private int robotNum;
    private int addRobotRatio;
    private String wsUrl;
    private LessonInfoBean lessonInfo;
    /**
     * The field keeps a capital T while its accessors are getTagCode and setTagCode. Mapping by
     * field name therefore sees TagCode, while mapping by bean property sees tagCode, and renaming
     * either side changes that key.
     */
    private String TagCode;
    /**
     * Stays null until setStudentInfoList runs, and getStudentInfoList then returns null, not an
     * empty list.
     */
    private List<StudentInfoListBean> studentInfoList;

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

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTeacherAbnormalState() {
        return teacherAbnormalState;
    }

    public void setTeacherAbnormalState(int teacherAbnormalState) {
        this.teacherAbnormalState = teacherAbnormalState;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public int getLessonState() {
        return lessonState;
    }

    public void setLessonState(int lessonState) {
        this.lessonState = lessonState;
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

    public Object getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(Object meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getRobotNum() {
        return robotNum;
    }

    public void setRobotNum(int robotNum) {
        this.robotNum = robotNum;
    }

    public int getAddRobotRatio() {
        return addRobotRatio;
    }

    public void setAddRobotRatio(int addRobotRatio) {
        this.addRobotRatio = addRobotRatio;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public LessonInfoBean getLessonInfo() {
        return lessonInfo;
    }

    /**
     * Stores the reference as given, so later edits to that LessonInfoBean are seen here.
     */
    public void setLessonInfo(LessonInfoBean lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's list.
     */
    public List<StudentInfoListBean> getStudentInfoList() {
        return studentInfoList;
    }

    /**
     * Stores the caller's list reference as is, so later changes by the caller show through
     * getStudentInfoList.
     */
    public void setStudentInfoList(List<StudentInfoListBean> studentInfoList) {
        this.studentInfoList = studentInfoList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, and null fields print
        // as null. lessonInfo prints as class name and hash code because LessonInfoBean does not
        // override toString, and the same holds for student entries wherever the list prints them.
        return "GetPublicLessonDetailsVO{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", lessonDate=" + lessonDate +
                ", periodId=" + periodId +
                ", publishType=" + publishType +
                ", state=" + state +
                ", teacherAbnormalState=" + teacherAbnormalState +
                ", maxNum=" + maxNum +
                ", orderNum=" + orderNum +
                ", isOrder=" + isOrder +
                ", lessonState=" + lessonState +
                ", teacherId=" + teacherId +
                ", teacherName='" + teacherName + '\'' +
                ", teacherPortrait='" + teacherPortrait + '\'' +
                ", meetingNumber=" + meetingNumber +
                ", channel=" + channel +
                ", channelKey='" + channelKey + '\'' +
                ", partId=" + partId +
                ", robotNum=" + robotNum +
                ", addRobotRatio=" + addRobotRatio +
                ", wsUrl='" + wsUrl + '\'' +
                ", lessonInfo=" + lessonInfo +
                ", TagCode='" + TagCode + '\'' +
                ", studentInfoList=" + studentInfoList +
                '}';
    }



    /**
     * One student in studentInfoList. It holds an id, two nicknames, gender, user type and level,
     * birthday, a tag, a portrait and videoType, all as raw values with plain accessors.
     */
    public static class StudentInfoListBean {

        private int userId;
        private String cnNickname;
        private String enNickname;
        /**
         * gender is a raw int with no check against any set of codes.
         */
        private int gender;
        private int userType;
        private int userLevel;
        /**
         * birthday is a long, like the lesson times above, and no unit is enforced here.
         */
        private long birthday;
        /**
         * This tag is the student's own int field, separate from the class-level TagCode string.
         */
        private int tag;
        private String portrait;
        private int videoType;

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
    }

    /**
     * Describes the lesson itself: id, type, names, several URLs, a free-form confTime string,
     * level bounds, flags held as ints, and a nested OptionsBean.
     */
    public static class LessonInfoBean {

        private int lessonId;
        private int lessonType;
        private String lessonName;
        private String lessonTitle;
        private String lessonUrl;
        /**
         * confTime is kept as an unparsed String, so its format is whatever the setter received.
         */
        private String confTime;
        private String content;
        private int status;
        /**
         * maxLevel and minLevel are stored separately, and nothing here ensures minLevel is not
         * above maxLevel.
         */
        private int maxLevel;
        private int minLevel;
        private int playTool;
        /**
         * hasMaterial is an int flag rather than a boolean.
         */
        private int hasMaterial;
        private String coursewareUrl;
        private String posterUrl;
        private int codePosition;
        private int internalType;
        private String introduceUrl;
        /**
         * Stays null until setOptions is called, so reading muteAudio through getOptions() needs a
         * null check first.
         */
        private OptionsBean options;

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

        public String getConfTime() {
            return confTime;
        }

        public void setConfTime(String confTime) {
            this.confTime = confTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public void setMaxLevel(int maxLevel) {
            this.maxLevel = maxLevel;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public void setMinLevel(int minLevel) {
            this.minLevel = minLevel;
        }

        public int getPlayTool() {
            return playTool;
        }

        public void setPlayTool(int playTool) {
            this.playTool = playTool;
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

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public int getCodePosition() {
            return codePosition;
        }

        public void setCodePosition(int codePosition) {
            this.codePosition = codePosition;
        }

        public int getInternalType() {
            return internalType;
        }

        public void setInternalType(int internalType) {
            this.internalType = internalType;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        /**
         * Holds a single int option, muteAudio. As a static nested class, it can be created
         * without a LessonInfoBean instance.
         */
        public static class OptionsBean {

            /**
             * muteAudio is an int, so it is 0 when never set.
             */
            private int muteAudio;

            public int getMuteAudio() {
                return muteAudio;
            }

            public void setMuteAudio(int muteAudio) {
                this.muteAudio = muteAudio;
            }
        }
    }


}
