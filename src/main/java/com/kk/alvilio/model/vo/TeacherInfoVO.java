/*
 * Holds one teacher's identity, status, level, email and lesson counts as a serializable value
 * object; each field is read and written only through its own getter and setter, with no checks
 * and no derived values.
 */
package com.kk.alvilio.model.vo;

import java.io.Serializable;

public class TeacherInfoVO implements Serializable {

    /**
     * All int fields start at 0, and teacherName and email start at null until their setters run,
     * so a partly filled object returns those defaults.
     */
    private int teacherId;//导入的老师id
    private String teacherName;//老师姓名
    private int currStat;//当前状态
    private int teacherLevel; //老师级别

    private String email;  //老师邮箱

    /**
     * Each count is a plain int with no range check, so negative values are stored as given.
     */
    private int currentWeekCount;//导入当前周课时数
    private int lastWeekCount;//上周课时数
    private int currentMonthCount;//导入当前月份课时数
    private int lastMonthCount;//上月课时数
    /**
     * Stored exactly as set and never computed from the week or month counts, so keeping it
     * consistent with them is left to whoever calls the setters.
     */
    private int allCount;//总课时数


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

    public int getCurrStat() {
        return currStat;
    }

    public void setCurrStat(int currStat) {
        this.currStat = currStat;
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

    public int getCurrentWeekCount() {
        return currentWeekCount;
    }

    public void setCurrentWeekCount(int currentWeekCount) {
        this.currentWeekCount = currentWeekCount;
    }

    public int getLastWeekCount() {
        return lastWeekCount;
    }

    public void setLastWeekCount(int lastWeekCount) {
        this.lastWeekCount = lastWeekCount;
    }

    public int getCurrentMonthCount() {
        return currentMonthCount;
    }

    public void setCurrentMonthCount(int currentMonthCount) {
        this.currentMonthCount = currentMonthCount;
    }

    public int getLastMonthCount() {
        return lastMonthCount;
    }

    public void setLastMonthCount(int lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
