/*
 * Serializable profile and progress snapshot of one student: ids, contact fields, nicknames,
 * birthday, current lesson names and several period counters. gender, userLevel and cityId are
 * boxed and can be null, while the other numeric fields are primitives that default to 0. So only
 * the boxed fields can tell a missing value apart from zero.
 */
package com.kk.alvilio.model.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape;
 * changing the fields alters it and earlier serialized data no longer deserializes.
 */
public class StudentInfoVO implements Serializable {

    private int userId;
    /**
     * SexEnum.valueof takes an int, so a null gender must be handled before unboxing or it throws
     * NullPointerException.
     */
    private Integer gender;
    private int ccId;
    private int crId;
    private int userType;
    /**
     * Boxed, so null means the level was never set rather than level 0.
     */
    private Integer userLevel;
    /**
     * A String, unlike birthday which is a Date; no parsing happens here, so the text keeps
     * whatever format the setter received.
     */
    private String updateTime;
    private int tag;
    /**
     * curPeriods, overPeriods and allPeriods are independent ints; the class neither computes
     * allPeriods from the others nor checks that they add up.
     */
    private int curPeriods;
    private int overPeriods;
    private int allPeriods;
    private String cnNickname;
    private String enNickname;
    /**
     * Date is mutable and the getter returns the stored reference, so changing the returned Date
     * changes this object too.
     */
    private Date birthday;
    private String lessonName;
    private String lessonTitle;
    private int vaildPreviwPeriods;
    /**
     * Another independent counter with no link to the period fields above.
     */
    private int accumulativeTotal;
    private String email;
    private String phoneNum;
    /**
     * Boxed like gender and userLevel, so null marks an unset city.
     */
    private Integer cityId;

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

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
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
}
