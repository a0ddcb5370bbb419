/*
 * Holds one class-session response as plain mutable data: an outer envelope with a success flag, a
 * string code, an error value and a single DataBean payload, which in turn carries session timing
 * and connection fields plus nested teacher, lesson and student records. Every type here only gets
 * and sets values with no validation, so whatever is stored comes back unchanged. All five classes
 * implement Serializable, so the whole graph can pass through Java object streams together. Each
 * toString calls down into its children, so one call on the outer object prints the complete tree.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and bytes written with the
 * earlier shape then fail to read back with InvalidClassException.
 */
public class GetClassRestfulGsonBean implements Serializable {

    /**
     * total, errorMsg and common are typed Object and accept any value, and all three start as
     * null. For Java serialization the value actually stored must itself be Serializable,
     * otherwise writing the bean throws NotSerializableException.
     */
    private Object total;
    /**
     * A primitive, so it reads false until set; a bean that was never filled in looks the same as
     * one whose flag was set to false.
     */
    private boolean success;
    private Object errorMsg;
    /**
     * Kept as a String and never parsed or compared inside this class, so any meaning given to
     * particular codes is applied outside it.
     */
    private String code;
    /**
     * Null until setData is called, and getData hands back that same reference, so chained calls
     * such as getData().getLessonInfo().getLessonName() need a null check at each step.
     */
    private DataBean data;
    private Object common;

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getCommon() {
        return common;
    }

    public void setCommon(Object common) {
        this.common = common;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation: only code is wrapped in single quotes, the
        // Object fields and data print bare, and nulls print as the word null. For example, with
        // success true, code "A1" and nothing else set, the result is
        // GetClassRestfulGsonBean{total=null, success=true, errorMsg=null, code='A1', data=null,
        // common=null}. A null code prints as 'null' inside the quotes.
        return "GetClassRestfulGsonBean{" +
                "total=" + total +
                ", success=" + success +
                ", errorMsg=" + errorMsg +
                ", code='" + code + '\'' +
                ", data=" + data +
                ", common=" + common +
                '}';
    }

    /**
     * Payload of the response. Its ids and type codes are primitive ints or longs that default to
     * 0, so a value that was never set cannot be told apart from a real 0. The three nested
     * records are static classes, so each can be created without a DataBean instance.
     */
    public static class DataBean implements Serializable {

        /**
         * accountType, periodId and teacherId take any int. This teacherId and
         * TeacherInfoBean.teacherId are separate fields, and nothing keeps them equal.
         */
        private int accountType;
        private int periodId;
        private int teacherId;
        /**
         * beginTime and endTime take any long. Nothing checks that endTime is not earlier than
         * beginTime, and this class fixes no unit for them.
         */
        private long beginTime;
        private long endTime;
        /**
         * lessonId and lessonUrl have namesakes in LessonInfoBean. The two pairs are stored
         * separately, and setting one never updates the other.
         */
        private int lessonId;
        private String lessonUrl;
        private int subjectType;
        /**
         * playTool is an int here but an Object in LessonInfoBean, so comparing the two needs a
         * cast or an instanceof check on the lesson-side value first.
         */
        private int playTool;
        private int playToolTemplate;
        private int consType;
        /**
         * teacherInfo and lessonInfo start as null and stay null unless their setters are called.
         */
        private TeacherInfoBean teacherInfo;
        private LessonInfoBean lessonInfo;
        /**
         * robotNum and addRobotRatio are plain ints that nothing here combines or bounds; for
         * example, a ratio of 150 is stored and printed as 150.
         */
        private int robotNum;
        private int addRobotRatio;
        private String wsUrl;
        /**
         * meetingNumber is the only connection value typed Object. wsUrl, channelKey and partId
         * are Strings, and toString wraps only those three in quotes.
         */
        private Object meetingNumber;
        private String channelKey;
        private String partId;
        /**
         * maxNum and orderNum are independent ints; nothing checks orderNum against maxNum.
         */
        private int maxNum;
        private int orderNum;
        /**
         * state, teachType and classType are ints defaulting to 0. This class defines no set of
         * allowed values for them.
         */
        private int state;
        private int teachType;
        private int classType;
        /**
         * Starts as null rather than an empty list, so code that iterates it must guard against
         * null.
         */
        private List<StudentInfoBean> studentInfo;

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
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

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public String getLessonUrl() {
            return lessonUrl;
        }

        public void setLessonUrl(String lessonUrl) {
            this.lessonUrl = lessonUrl;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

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

        public int getConsType() {
            return consType;
        }

        public void setConsType(int consType) {
            this.consType = consType;
        }

        public TeacherInfoBean getTeacherInfo() {
            return teacherInfo;
        }

        public void setTeacherInfo(TeacherInfoBean teacherInfo) {
            this.teacherInfo = teacherInfo;
        }

        public LessonInfoBean getLessonInfo() {
            return lessonInfo;
        }

        public void setLessonInfo(LessonInfoBean lessonInfo) {
            this.lessonInfo = lessonInfo;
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

        public Object getMeetingNumber() {
            return meetingNumber;
        }

        public void setMeetingNumber(Object meetingNumber) {
            this.meetingNumber = meetingNumber;
        }

        public String getChannelKey() {
            return channelKey;
        }

        public void setChannelKey(String channelKey) {
            this.channelKey = channelKey;
        }

        public String getPartId() {
            return partId;
        }

        public void setPartId(String partId) {
            this.partId = partId;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean's contents.
         */
        public List<StudentInfoBean> getStudentInfo() {
            return studentInfo;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list also
         * show up here and in toString.
         */
        public void setStudentInfo(List<StudentInfoBean> studentInfo) {
            this.studentInfo = studentInfo;
        }

        @Override
        public String toString() {
            // The concatenation calls each child's toString. teacherInfo and lessonInfo print
            // their own braces, and studentInfo prints as a bracketed, comma-separated list of
            // StudentInfoBean texts. An empty list prints [] and an unset one prints null, so the
            // length of the text grows with the number of students.
            return "DataBean{" +
                    "accountType=" + accountType +
                    ", periodId=" + periodId +
                    ", teacherId=" + teacherId +
                    ", beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", lessonId=" + lessonId +
                    ", lessonUrl='" + lessonUrl + '\'' +
                    ", subjectType=" + subjectType +
                    ", playTool=" + playTool +
                    ", playToolTemplate=" + playToolTemplate +
                    ", consType=" + consType +
                    ", teacherInfo=" + teacherInfo +
                    ", lessonInfo=" + lessonInfo +
                    ", robotNum=" + robotNum +
                    ", addRobotRatio=" + addRobotRatio +
                    ", wsUrl='" + wsUrl + '\'' +
                    ", meetingNumber=" + meetingNumber +
                    ", channelKey='" + channelKey + '\'' +
                    ", partId='" + partId + '\'' +
                    ", maxNum=" + maxNum +
                    ", orderNum=" + orderNum +
                    ", state=" + state +
                    ", teachType=" + teachType +
                    ", classType=" + classType +
                    ", studentInfo=" + studentInfo +
                    '}';
        }

        /**
         * Teacher details nested in DataBean. age, birthDay, introduce and enIntroduce are Object,
         * so they take whatever value is stored, while teacherName, email and portrait are
         * Strings.
         */
        public static class TeacherInfoBean implements Serializable{

            private int teacherId;
            private String teacherName;
            private String email;
            /**
             * gender takes any int and defaults to 0; this class defines no mapping of its values.
             */
            private int gender;
            private Object age;
            private Object birthDay;
            private Object introduce;
            private Object enIntroduce;
            private String portrait;
            private int subjectType;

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

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public Object getAge() {
                return age;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public Object getBirthDay() {
                return birthDay;
            }

            public void setBirthDay(Object birthDay) {
                this.birthDay = birthDay;
            }

            public Object getIntroduce() {
                return introduce;
            }

            public void setIntroduce(Object introduce) {
                this.introduce = introduce;
            }

            public Object getEnIntroduce() {
                return enIntroduce;
            }

            public void setEnIntroduce(Object enIntroduce) {
                this.enIntroduce = enIntroduce;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }

            @Override
            public String toString() {
                // Single quotes surround only teacherName, email and portrait. Object fields print
                // bare, so an age holding the String "30" prints as age=30, and the text cannot
                // show whether it was a number or a string.
                return "TeacherInfoBean{" +
                        "teacherId=" + teacherId +
                        ", teacherName='" + teacherName + '\'' +
                        ", email='" + email + '\'' +
                        ", gender=" + gender +
                        ", age=" + age +
                        ", birthDay=" + birthDay +
                        ", introduce=" + introduce +
                        ", enIntroduce=" + enIntroduce +
                        ", portrait='" + portrait + '\'' +
                        ", subjectType=" + subjectType +
                        '}';
            }
        }

        /**
         * Lesson details nested in DataBean. Many fields are typed Object, including the prices,
         * ranks, min and max levels and every URL except lessonUrl and coursewareUrl. Reading them
         * as numbers or strings therefore needs an instanceof check or a cast by the caller.
         */
        public static class LessonInfoBean implements Serializable {

            private int lessonId;
            private int lessonType;
            private String lessonName;
            /**
             * lessonLevel and subLevel are ints, while maxLevel and minLevel below are Object.
             * Nothing checks that lessonLevel falls between them.
             */
            private int lessonLevel;
            private String lessonTitle;
            private String lessonUrl;
            /**
             * confTime is a long with no unit fixed by this class and no range check.
             */
            private long confTime;
            private Object lessonRank;
            private Object overCnt;
            private Object content;
            private Object lessonDuration;
            private int subLevel;
            /**
             * status takes any int and defaults to 0.
             */
            private int status;
            private Object originalLessonUrl;
            private Object maxLevel;
            private Object minLevel;
            private Object playTool;
            /**
             * hasMaterial is an int rather than a boolean, so any value is stored as given, not
             * only 0 or 1.
             */
            private int hasMaterial;
            private String coursewareUrl;
            /**
             * classStarMax is stored only. No star value elsewhere in this file is checked against
             * it, including StudentInfoBean.starPoint.
             */
            private int classStarMax;
            /**
             * floorPrice, originalPrice and currentPrice are Object and are never compared, so
             * nothing keeps currentPrice at or above floorPrice.
             */
            private Object floorPrice;
            private Object originalPrice;
            private Object currentPrice;
            private Object posterUrl;
            private Object codePosition;
            private Object internalType;
            private Object introduceUrl;
            private Object suitableProject;
            private Object options;
            /**
             * muteAudio is an int, and any value is stored as given, not only 0 or 1.
             */
            private int muteAudio;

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

            public long getConfTime() {
                return confTime;
            }

            public void setConfTime(long confTime) {
                this.confTime = confTime;
            }

            public Object getLessonRank() {
                return lessonRank;
            }

            public void setLessonRank(Object lessonRank) {
                this.lessonRank = lessonRank;
            }

            public Object getOverCnt() {
                return overCnt;
            }

            public void setOverCnt(Object overCnt) {
                this.overCnt = overCnt;
            }

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public Object getLessonDuration() {
                return lessonDuration;
            }

            public void setLessonDuration(Object lessonDuration) {
                this.lessonDuration = lessonDuration;
            }

            public int getSubLevel() {
                return subLevel;
            }

            public void setSubLevel(int subLevel) {
                this.subLevel = subLevel;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getOriginalLessonUrl() {
                return originalLessonUrl;
            }

            public void setOriginalLessonUrl(Object originalLessonUrl) {
                this.originalLessonUrl = originalLessonUrl;
            }

            public Object getMaxLevel() {
                return maxLevel;
            }

            public void setMaxLevel(Object maxLevel) {
                this.maxLevel = maxLevel;
            }

            public Object getMinLevel() {
                return minLevel;
            }

            public void setMinLevel(Object minLevel) {
                this.minLevel = minLevel;
            }

            public Object getPlayTool() {
                return playTool;
            }

            public void setPlayTool(Object playTool) {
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

            public int getClassStarMax() {
                return classStarMax;
            }

            public void setClassStarMax(int classStarMax) {
                this.classStarMax = classStarMax;
            }

            public Object getFloorPrice() {
                return floorPrice;
            }

            public void setFloorPrice(Object floorPrice) {
                this.floorPrice = floorPrice;
            }

            public Object getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(Object originalPrice) {
                this.originalPrice = originalPrice;
            }

            public Object getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(Object currentPrice) {
                this.currentPrice = currentPrice;
            }

            public Object getPosterUrl() {
                return posterUrl;
            }

            public void setPosterUrl(Object posterUrl) {
                this.posterUrl = posterUrl;
            }

            public Object getCodePosition() {
                return codePosition;
            }

            public void setCodePosition(Object codePosition) {
                this.codePosition = codePosition;
            }

            public Object getInternalType() {
                return internalType;
            }

            public void setInternalType(Object internalType) {
                this.internalType = internalType;
            }

            public Object getIntroduceUrl() {
                return introduceUrl;
            }

            public void setIntroduceUrl(Object introduceUrl) {
                this.introduceUrl = introduceUrl;
            }

            public Object getSuitableProject() {
                return suitableProject;
            }

            public void setSuitableProject(Object suitableProject) {
                this.suitableProject = suitableProject;
            }

            public Object getOptions() {
                return options;
            }

            public void setOptions(Object options) {
                this.options = options;
            }

            public int getMuteAudio() {
                return muteAudio;
            }

            public void setMuteAudio(int muteAudio) {
                this.muteAudio = muteAudio;
            }

            @Override
            public String toString() {
                // Quotes only lessonName, lessonTitle, lessonUrl and coursewareUrl.
                // originalLessonUrl, posterUrl and introduceUrl are Object and print without
                // quotes even when they hold strings.
                return "LessonInfoBean{" +
                        "lessonId=" + lessonId +
                        ", lessonType=" + lessonType +
                        ", lessonName='" + lessonName + '\'' +
                        ", lessonLevel=" + lessonLevel +
                        ", lessonTitle='" + lessonTitle + '\'' +
                        ", lessonUrl='" + lessonUrl + '\'' +
                        ", confTime=" + confTime +
                        ", lessonRank=" + lessonRank +
                        ", overCnt=" + overCnt +
                        ", content=" + content +
                        ", lessonDuration=" + lessonDuration +
                        ", subLevel=" + subLevel +
                        ", status=" + status +
                        ", originalLessonUrl=" + originalLessonUrl +
                        ", maxLevel=" + maxLevel +
                        ", minLevel=" + minLevel +
                        ", playTool=" + playTool +
                        ", hasMaterial=" + hasMaterial +
                        ", coursewareUrl='" + coursewareUrl + '\'' +
                        ", classStarMax=" + classStarMax +
                        ", floorPrice=" + floorPrice +
                        ", originalPrice=" + originalPrice +
                        ", currentPrice=" + currentPrice +
                        ", posterUrl=" + posterUrl +
                        ", codePosition=" + codePosition +
                        ", internalType=" + internalType +
                        ", introduceUrl=" + introduceUrl +
                        ", suitableProject=" + suitableProject +
                        ", options=" + options +
                        ", muteAudio=" + muteAudio +
                        '}';
            }
        }

        /**
         * One entry of DataBean.studentInfo. Nothing here checks that userId values are unique
         * across the list, so duplicates are kept as given.
         */
        public static class StudentInfoBean implements Serializable {

            private int userId;
            /**
             * cnNickname and enNickname are stored separately, and neither falls back to the other
             * when it is null.
             */
            private String cnNickname;
            private String enNickname;
            private int gender;
            /**
             * userType, userLevel and tag are Object, so their stored values print through their
             * own toString, or as null.
             */
            private Object userType;
            private Object userLevel;
            /**
             * birthday is a long here, while the similar TeacherInfoBean.birthDay is an Object, so
             * the two need different handling.
             */
            private long birthday;
            private Object tag;
            private String portrait;
            private int videoType;
            /**
             * periodPoint and starPoint take any int, negatives included, and default to 0.
             */
            private int periodPoint;
            private int starPoint;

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

            public Object getUserType() {
                return userType;
            }

            public void setUserType(Object userType) {
                this.userType = userType;
            }

            public Object getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(Object userLevel) {
                this.userLevel = userLevel;
            }

            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public Object getTag() {
                return tag;
            }

            public void setTag(Object tag) {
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

            public int getPeriodPoint() {
                return periodPoint;
            }

            public void setPeriodPoint(int periodPoint) {
                this.periodPoint = periodPoint;
            }

            public int getStarPoint() {
                return starPoint;
            }

            public void setStarPoint(int starPoint) {
                this.starPoint = starPoint;
            }

            @Override
            public String toString() {
                // Only cnNickname, enNickname and portrait are quoted; a null nickname prints as
                // 'null' inside the quotes.
                return "StudentInfoBean{" +
                        "userId=" + userId +
                        ", cnNickname='" + cnNickname + '\'' +
                        ", enNickname='" + enNickname + '\'' +
                        ", gender=" + gender +
                        ", userType=" + userType +
                        ", userLevel=" + userLevel +
                        ", birthday=" + birthday +
                        ", tag=" + tag +
                        ", portrait='" + portrait + '\'' +
                        ", videoType=" + videoType +
                        ", periodPoint=" + periodPoint +
                        ", starPoint=" + starPoint +
                        '}';
            }
        }
    }
}
