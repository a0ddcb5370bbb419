/*
 * Holds one user's account profile as a mutable tree of Serializable value objects. The tree has
 * top-level account fields, a StudentInfo that owns a list of PeriodInfoList entries each wrapping
 * a PeriodInfo, an optional TeacherInfo, a Checkin record, and a list of ThirdAccountInfo links.
 * All state goes in and out through plain getters and setters, with no validation, copying or
 * syncing between levels. The one derived value is isBindWechat, which scans thirdAccountList for
 * an entry whose openPlatform is 1. Each level has its own toString, which builds a text dump by
 * concatenation and calls the toString of the objects it holds.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a field changes it, and instances serialized before the change then
 * fail to deserialize. The same holds for each nested class, and every field type in the graph
 * must itself stay serializable.
 */
public class UserInfoBean implements Serializable {

    /**
     * Numeric fields default to 0, and strings other than token default to null, so an unset value
     * cannot be told apart from an explicit 0 or null.
     */
    private int accountType;
    private String portrait;
    private int supply;
    private int actionType;
    /**
     * registerTime and updateTime are stored exactly as given; no unit or conversion is applied
     * anywhere in this class.
     */
    private long registerTime;
    private String registerIp;
    private int channelType;
    private int terminal;
    private String level;
    private String env;
    private long updateTime;
    /**
     * Starts as the empty string rather than null, so getToken on a fresh bean returns a non-null
     * value until setToken is given null.
     */
    private String token = "";
    private int userId;
    private String phoneNum;
    private String email;
    private String password;
    /**
     * Kept as an int, not a boolean; nothing in this class interprets it, and toString leaves it
     * out.
     */
    private int isNewUser;

    /**
     * Created eagerly, so getStudentInfo on a new bean returns an all-default StudentInfo instead
     * of null.
     */
    private StudentInfo studentInfo =  new StudentInfo();

    /**
     * Unlike studentInfo, this stays null until setTeacherInfo is called, so callers must check it
     * before dereferencing; toString prints it as null.
     */
    private TeacherInfo teacherInfo;

    /**
     * Also null by default; getCheckin returns null until setCheckin stores an instance.
     */
    private Checkin checkin;

    /**
     * Initialised to an empty list so that isBindWechat can iterate a fresh bean and return false,
     * since the loop there dereferences this field directly.
     */
    private List<ThirdAccountInfo> thirdAccountList = new ArrayList<>();

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getSupply() {
        return supply;
    }

    public void setSupply(int supply) {
        this.supply = supply;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the held instance itself, so changes made through it are visible in this bean and in
     * its toString.
     */
    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    /**
     * Replaces the eagerly created instance; passing null makes getStudentInfo return null from
     * then on.
     */
    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    public TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(TeacherInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public Checkin getCheckin() {
        return checkin;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setCheckin(Checkin checkin) {
        this.checkin = checkin;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes the bean
     * and what isBindWechat reports.
     */
    public List<ThirdAccountInfo> getThirdAccountList() {
        return thirdAccountList;
    }

    /**
     * Keeps the caller's list by reference. A null list, or a list with null entries, makes a
     * later isBindWechat call throw NullPointerException.
     */
    public void setThirdAccountList(List<ThirdAccountInfo> thirdAccountList) {
        this.thirdAccountList = thirdAccountList;
    }

    /**
     * 是否绑定微信了
     */
    public boolean isBindWechat() {
        // Starts false, so an empty list yields false.
        boolean bindWechat = false;
        // Visits every entry even after a match, so the result is true whenever at least one entry
        // qualifies, however many do. Example: platforms [2, 1, 1] set the flag at the second
        // entry, it stays true, and the method returns true; [2, 3] returns false.
        for (ThirdAccountInfo thirdAccountInfo : thirdAccountList) {
            // An exact integer match on 1. Any other openPlatform value leaves the flag unchanged,
            // including the default 0 of an entry whose platform was never set.
            if(thirdAccountInfo.getOpenPlatform() == 1) {
                bindWechat = true;
            }
        }
        return bindWechat;
    }

    @Override
    public String toString() {
        // Concatenates every top-level field except isNewUser. Null strings and null nested
        // objects print as the text null. studentInfo, teacherInfo, checkin and the list each
        // contribute their own toString output, and the default ArrayList prints its entries in
        // brackets.
        return "UserInfoBean{" +
                "userId=" + userId +
                ", token='" + token + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", accountType=" + accountType +
                ", portrait='" + portrait + '\'' +
                ", supply=" + supply +
                ", actionType=" + actionType +
                ", registerTime=" + registerTime +
                ", registerIp='" + registerIp + '\'' +
                ", channelType=" + channelType +
                ", terminal=" + terminal +
                ", level='" + level + '\'' +
                ", env='" + env + '\'' +
                ", updateTime=" + updateTime +
                ", studentInfo=" + studentInfo +
                ", teacherInfo=" + teacherInfo +
                ", checkin=" + checkin +
                ", thirdAccountList=" + thirdAccountList +
                '}';
    }

    /**
     * Student-side details grouped under the outer bean. Its phoneNum and email are its own
     * fields, independent of the outer bean's fields with the same names, so setting one never
     * changes the other.
     */
    public static class StudentInfo implements Serializable {
        private int ccId;
        private int curPeriods;
        private int crId;
        private int isDistributor;
        private int overPeriods;
        private int allPeriods;
        private int vaildPreviwPeriods;
        private int hasClassOrder;
        private int newOrder;
        /**
         * The class-prefixed counters are stored separately from curPeriods, overPeriods,
         * allPeriods and accumulativeTotal; no code here derives one group from the other.
         */
        private int classCurPeriods;
        private int classOverPeriods;
        private int classAllPeriods;
        private int classValidPeriods;
        private int classAccumulativeTotal;

        public int getClassCurPeriods() {
            return classCurPeriods;
        }

        public void setClassCurPeriods(int classCurPeriods) {
            this.classCurPeriods = classCurPeriods;
        }

        public int getClassOverPeriods() {
            return classOverPeriods;
        }

        public void setClassOverPeriods(int classOverPeriods) {
            this.classOverPeriods = classOverPeriods;
        }

        public int getClassAllPeriods() {
            return classAllPeriods;
        }

        public void setClassAllPeriods(int classAllPeriods) {
            this.classAllPeriods = classAllPeriods;
        }

        public int getClassValidPeriods() {
            return classValidPeriods;
        }

        public void setClassValidPeriods(int classValidPeriods) {
            this.classValidPeriods = classValidPeriods;
        }

        public int getClassAccumulativeTotal() {
            return classAccumulativeTotal;
        }

        public void setClassAccumulativeTotal(int classAccumulativeTotal) {
            this.classAccumulativeTotal = classAccumulativeTotal;
        }

        public int getHasClassOrder() {
            return hasClassOrder;
        }

        public void setHasClassOrder(int hasClassOrder) {
            this.hasClassOrder = hasClassOrder;
        }


        public int getHasNormalOrder() {
            return hasNormalOrder;
        }

        public void setHasNormalOrder(int hasNormalOrder) {
            this.hasNormalOrder = hasNormalOrder;
        }

        /**
         * Declared after the accessors that use it. Java lets methods refer to fields declared
         * later in the class body, so moving this declaration does not change behaviour.
         */
        private int hasNormalOrder;
        public int getIsDistributor() {
            return isDistributor;
        }

        public void setIsDistributor(int isDistributor) {
            this.isDistributor = isDistributor;
        }

        private String cnNickname;
        private String email;
        private String enNickname;
        private String cnsignee;
        private String phoneNum;
        private String detailedAddress;

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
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

        private int gender;
        private long birthday;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Reads the same birthday field as getBirthday. The two getter names and the two setter
         * names are interchangeable, so a value written through one pair is read back through the
         * other.
         */
        public long getBirtheday() {
            return birthday;
        }

        public void setBirtheday(long birthday) {
            this.birthday = birthday;
        }

        private int videoType;

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getCcId() {
            return ccId;
        }

        public void setCcId(int ccId) {
            this.ccId = ccId;
        }

        public int getCrId() {
            return crId;
        }

        public void setCrId(int crId) {
            this.crId = crId;
        }



        private int tag;

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }


        private int userType;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        private int userLevel;

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getCurPeriods() {
            return curPeriods;
        }

        public void setCurPeriods(int curPeriods) {
            this.curPeriods = curPeriods;
        }

        public int getOverPeriods() {
            return overPeriods;
        }

        public void setOverPeriods(int overPeriods) {
            this.overPeriods = overPeriods;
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

        public int getAccumulativeTotal() {
            return accumulativeTotal;
        }

        public void setAccumulativeTotal(int accumulativeTotal) {
            this.accumulativeTotal = accumulativeTotal;
        }

        public int getNewOrder() {
            return newOrder;
        }

        public void setNewOrder(int newOrder) {
            this.newOrder = newOrder;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getCanAchievement() {
            return canAchievement;
        }

        public void setCanAchievement(int canAchievement) {
            this.canAchievement = canAchievement;
        }

        public int getHasRefundOrder() {
            return hasRefundOrder;
        }

        public void setHasRefundOrder(int hasRefundOrder) {
            this.hasRefundOrder = hasRefundOrder;
        }

        /**
         * These four fields sit below the accessors that use them; as with hasNormalOrder, their
         * position has no effect.
         */
        private int accumulativeTotal;
        private int point;
        private int canAchievement;
        private int hasRefundOrder;


        /**
         * Shares storage with getBirtheday and setBirtheday above, so both pairs always agree.
         */
        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }



        /**
         * Starts as an empty list, so getPeriodInfoList on a fresh StudentInfo is non-null. The
         * getter returns this same list, and the setter keeps the caller's list by reference, null
         * included.
         */
        private List<PeriodInfoList> periodInfoList = new ArrayList<>();

        public List<PeriodInfoList> getPeriodInfoList() {
            return periodInfoList;
        }

        public void setPeriodInfoList(List<PeriodInfoList> periodInfoList) {
            this.periodInfoList = periodInfoList;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCnsignee() {
            return cnsignee;
        }

        public void setCnsignee(String cnsignee) {
            this.cnsignee = cnsignee;
        }

        @Override
        public String toString() {
            // Prints only a subset of fields. The class-prefixed counters, isDistributor,
            // hasClassOrder, hasNormalOrder, cnsignee and detailedAddress are left out, so a new
            // field appears in the output only if it is added here by hand. Each PeriodInfoList
            // entry prints through its own toString.
            return "StudentInfo{" +
                    "cnNickname='" + cnNickname + '\'' +
                    ", enNickname='" + enNickname + '\'' +
                    ", gender=" + gender +
                    ", birthday=" + birthday +
                    ", videoType=" + videoType +
                    ", ccId=" + ccId +
                    ", crId=" + crId +
                    ", tag=" + tag +
                    ", cityId=" + cityId +
                    ", cityName='" + cityName + '\'' +
                    ", userType=" + userType +
                    ", userLevel=" + userLevel +
                    ", curPeriods=" + curPeriods +
                    ", overPeriods=" + overPeriods +
                    ", allPeriods=" + allPeriods +
                    ", vaildPreviwPeriods=" + vaildPreviwPeriods +
                    ", accumulativeTotal=" + accumulativeTotal +
                    ", newOrder=" + newOrder +
                    ", point=" + point +
                    ", canAchievement=" + canAchievement +
                    ", hasRefundOrder=" + hasRefundOrder +
                    ", phoneNum='" + phoneNum + '\'' +
                    ", email='" + email + '\'' +
                    ", periodInfoList=" + periodInfoList +
                    '}';
        }

        /**
         * One entry of StudentInfo.periodInfoList: a periodType code plus a PeriodInfo. The
         * PeriodInfo stays null until setPeriodInfo is called, and toString prints it as null
         * until then.
         */
        public static class PeriodInfoList implements Serializable {

            /**
             * Separate from the periodType inside periodInfo. Nothing copies one into the other,
             * so the two differ unless whoever fills the entry sets both.
             */
            private int periodType;
            private PeriodInfo periodInfo;

            public int getPeriodType() {
                return periodType;
            }

            public void setPeriodType(int periodType) {
                this.periodType = periodType;
            }

            public PeriodInfo getPeriodInfo() {
                return periodInfo;
            }

            public void setPeriodInfo(PeriodInfo periodInfo) {
                this.periodInfo = periodInfo;
            }

            @Override
            public String toString() {
                return "PeriodInfoList{" +
                        "periodType=" + periodType +
                        ", periodInfo=" + periodInfo +
                        '}';
            }

            /**
             * Carries counters with the same names as those in StudentInfo (overPeriods,
             * allPeriods, vaildPreviwPeriods, accumulativeTotal, curPeriods), but as independent
             * values. Changing either set leaves the other as it was, and every counter defaults
             * to 0.
             */
            public static class PeriodInfo  implements Serializable{

                private int periodType;
                private int overPeriods;
                private int allPeriods;
                private int vaildPreviwPeriods;
                private int accumulativeTotal;
                private int curPeriods;

                public int getPeriodType() {
                    return periodType;
                }

                public void setPeriodType(int periodType) {
                    this.periodType = periodType;
                }

                public int getOverPeriods() {
                    return overPeriods;
                }

                public void setOverPeriods(int overPeriods) {
                    this.overPeriods = overPeriods;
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

                public int getAccumulativeTotal() {
                    return accumulativeTotal;
                }

                public void setAccumulativeTotal(int accumulativeTotal) {
                    this.accumulativeTotal = accumulativeTotal;
                }

                public int getCurPeriods() {
                    return curPeriods;
                }

                public void setCurPeriods(int curPeriods) {
                    this.curPeriods = curPeriods;
                }


                @Override
                public String toString() {
                    // Prints all six fields in declaration order, so its output is complete for
                    // this class.
                    return "PeriodInfo{" +
                            "periodType=" + periodType +
                            ", overPeriods=" + overPeriods +
                            ", allPeriods=" + allPeriods +
                            ", vaildPreviwPeriods=" + vaildPreviwPeriods +
                            ", accumulativeTotal=" + accumulativeTotal +
                            ", curPeriods=" + curPeriods +
                            '}';
                }
            }
        }
    }

    /**
     * Teacher-side details, which the outer bean leaves null until set. Its city, email, gender
     * and birthday fields are its own, separate from the like-named fields of StudentInfo and the
     * outer email.
     */
    public static class TeacherInfo implements Serializable {
        private int cityId;
        private String cityName;
        private String email;
        private String teacherName;
        private int gender;
        private long birthday;
        private String introduce;
        private int tag;
        private int teacherLevel;
        private int needPeriods;
        private int realPeriods;
        private int vaildPeriods;
        private int extraPeriods;
        /**
         * closureTime and the closure field below are two independent long values with their own
         * accessors; both default to 0.
         */
        private long closureTime;
        private long closure;

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getTeacherLevel() {
            return teacherLevel;
        }

        public void setTeacherLevel(int teacherLevel) {
            this.teacherLevel = teacherLevel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }



        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public long getClosureTime() {
            return closureTime;
        }

        public void setClosureTime(long closureTime) {
            this.closureTime = closureTime;
        }

        public long getClosure() {
            return closure;
        }

        public void setClosure(long closure) {
            this.closure = closure;
        }


        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getNeedPeriods() {
            return needPeriods;
        }

        public void setNeedPeriods(int needPeriods) {
            this.needPeriods = needPeriods;
        }

        public int getRealPeriods() {
            return realPeriods;
        }

        public void setRealPeriods(int realPeriods) {
            this.realPeriods = realPeriods;
        }

        public int getVaildPeriods() {
            return vaildPeriods;
        }

        public void setVaildPeriods(int vaildPeriods) {
            this.vaildPeriods = vaildPeriods;
        }

        public int getExtraPeriods() {
            return extraPeriods;
        }

        public void setExtraPeriods(int extraPeriods) {
            this.extraPeriods = extraPeriods;
        }

        @Override
        public String toString() {
            // Covers all fifteen fields, in an order that differs from their declaration.
            return "TeacherInfo{" +
                    "teacherName='" + teacherName + '\'' +
                    ", gender=" + gender +
                    ", birthday=" + birthday +
                    ", teacherLevel=" + teacherLevel +
                    ", email='" + email + '\'' +
                    ", tag=" + tag +
                    ", closureTime=" + closureTime +
                    ", closure=" + closure +
                    ", cityId=" + cityId +
                    ", cityName='" + cityName + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", needPeriods=" + needPeriods +
                    ", realPeriods=" + realPeriods +
                    ", vaildPeriods=" + vaildPeriods +
                    ", extraPeriods=" + extraPeriods +
                    '}';
        }
    }

    /**
     * Eight int values held as the outer bean's checkin, which is null until set. Every value
     * defaults to 0, and none is computed here.
     */
    public static class Checkin implements Serializable {
        private int delayTimes;
        private int leaveEarlyTimes;
        private int dayOffTimes;
        private int freeAskForLeave;
        private int periodsAskForLeave;
        private int allFreeAskForLeave;
        /**
         * Separate from StudentInfo.userType; nothing keeps the two in step.
         */
        private int userType;
        private int normalOver;

        public int getDelayTimes() {
            return delayTimes;
        }

        public void setDelayTimes(int delayTimes) {
            this.delayTimes = delayTimes;
        }

        public int getLeaveEarlyTimes() {
            return leaveEarlyTimes;
        }

        public void setLeaveEarlyTimes(int leaveEarlyTimes) {
            this.leaveEarlyTimes = leaveEarlyTimes;
        }

        public int getDayOffTimes() {
            return dayOffTimes;
        }

        public void setDayOffTimes(int dayOffTimes) {
            this.dayOffTimes = dayOffTimes;
        }

        public int getFreeAskForLeave() {
            return freeAskForLeave;
        }

        public void setFreeAskForLeave(int freeAskForLeave) {
            this.freeAskForLeave = freeAskForLeave;
        }

        public int getPeriodsAskForLeave() {
            return periodsAskForLeave;
        }

        public void setPeriodsAskForLeave(int periodsAskForLeave) {
            this.periodsAskForLeave = periodsAskForLeave;
        }

        public int getAllFreeAskForLeave() {
            return allFreeAskForLeave;
        }

        public void setAllFreeAskForLeave(int allFreeAskForLeave) {
            this.allFreeAskForLeave = allFreeAskForLeave;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getNormalOver() {
            return normalOver;
        }

        public void setNormalOver(int normalOver) {
            this.normalOver = normalOver;
        }

        @Override
        public String toString() {
            // Prints all eight fields in declaration order.
            return "Checkin{" +
                    "delayTimes=" + delayTimes +
                    ", leaveEarlyTimes=" + leaveEarlyTimes +
                    ", dayOffTimes=" + dayOffTimes +
                    ", freeAskForLeave=" + freeAskForLeave +
                    ", periodsAskForLeave=" + periodsAskForLeave +
                    ", allFreeAskForLeave=" + allFreeAskForLeave +
                    ", userType=" + userType +
                    ", normalOver=" + normalOver +
                    '}';
        }
    }

    /**
     * One linked external account: an openId string and an integer openPlatform code. Instances
     * live in the outer thirdAccountList, and isBindWechat reads only openPlatform from them.
     */
    public static class ThirdAccountInfo implements Serializable {
        private String openId;
        /**
         * The only value isBindWechat tests; it defaults to 0, which never counts as a match
         * there.
         */
        private int openPlatform;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public int getOpenPlatform() {
            return openPlatform;
        }

        public void setOpenPlatform(int openPlatform) {
            this.openPlatform = openPlatform;
        }

        @Override
        public String toString() {
            // Prints both fields; a null openId appears quoted as 'null'.
            return "ThirdAccountInfo{" +
                    "openId='" + openId + '\'' +
                    ", openPlatform=" + openPlatform +
                    '}';
        }
    }
}
