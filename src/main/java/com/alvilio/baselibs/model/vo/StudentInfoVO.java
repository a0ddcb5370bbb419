/*
 * Serializable profile record of twenty-seven fields, each read and written directly by its own
 * getter and setter. gender, cityId and videoType are boxed Integer and can be null, while the
 * plain int fields default to zero. A caller unboxing getGender, getCityId or getVideoType into an
 * int gets a NullPointerException when the value is unset. Period counts appear twice: as flat
 * fields here, and per entry inside the PeriodInfoListVO list.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * <p> 学生个人信息 </p>
 */
public class StudentInfoVO implements Serializable {

    private int userId;
    /**
     * gender is a boxed Integer, so unlike the int fields beside it, it can stay null to show that
     * no value was set.
     */
    private Integer gender;
    private int ccId;
    private int crId;
    private int userType;
    private int userLevel;
    /**
     * updateTime is kept as a String, while birthday below is a java.util.Date, and the class
     * converts between neither.
     */
    private String updateTime;
    private int tag;
    /**
     * These four counts, together with vaildPreviwPeriods, share names with PeriodInfoVO fields.
     * The class never syncs them with periodInfoList, so each copy must be set separately.
     */
    private int curPeriods;
    private int overPeriods;
    private int allPeriods;
    private int accumulativeTotal;
    private String cnNickname;
    private String enNickname;
    /**
     * Date is mutable and the accessors pass the reference through without copying, so changing
     * the returned Date changes this record.
     */
    private Date birthday;
    private String lessonName;
    private String lessonTitle;
    private int vaildPreviwPeriods;
    private String email;
    private String phoneNum;
    /**
     * Stays null until setPeriodInfoList runs, and that setter stores the caller's list itself,
     * not a copy.
     */
    private List<PeriodInfoListVO> periodInfoList;
    private Integer cityId;
    private int newOrder;
    private int point;
    /**
     * videoType is nullable, like gender and cityId.
     */
    private Integer videoType;
    /**
     * canAchievement and hasRefundOrder are ints rather than booleans, so any integer is stored
     * unchanged.
     */
    private int canAchievement;
    private int hasRefundOrder;

    public List<PeriodInfoListVO> getPeriodInfoList() {
        return periodInfoList;
    }

    public void setPeriodInfoList(List<PeriodInfoListVO> periodInfoList) {
        this.periodInfoList = periodInfoList;
    }

    /**
     * Returns null when no video type was set, and unboxing that to int at the call site throws.
     */
    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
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

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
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

    public int getVaildPreviwPeriods() {
        return vaildPreviwPeriods;
    }

    public void setVaildPreviwPeriods(int vaildPreviwPeriods) {
        this.vaildPreviwPeriods = vaildPreviwPeriods;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getAccumulativeTotal() {
        return accumulativeTotal;
    }

    public void setAccumulativeTotal(int accumulativeTotal) {
        this.accumulativeTotal = accumulativeTotal;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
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
}
