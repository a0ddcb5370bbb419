/*
 * Carries one learning report as plain data: running totals for the learner, one month's figures
 * each paired with a change value, a keyword, several evaluation entries held as untyped Object,
 * and a TagCode string. Every method only reads or writes its own field, so nothing is computed,
 * checked or defaulted here, and whoever fills the object decides the units and meanings.
 * Instances can travel through Java serialization, which needs any non-null Object field to hold a
 * Serializable value.
 */
package com.alvilio.baselibs.image.model;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java derives one from the class shape, so adding,
 * removing or retyping a field changes it and stops older serialized copies from being read back.
 */
public class LearningReportVO implements Serializable {

    /**
     * The int fields default to 0, so a report whose setters were never called reads as zero for
     * every count rather than as missing.
     */
    private int joinDays;
    private int totalLesson;  // 课时量
    private int totalTime;     // 累计时长
    private int totalWord;    // 词量
    private int totalPoint;      // 积分
    private int totalAchievement; // 成就标签

    /**
     * Stored as free text with no format check, and null until set.
     */
    private String month;    // 月份
    private int monthDays;// 当月学习天数
    /**
     * Each change value is stored exactly as given with no range check, so it may be negative;
     * nothing here links it to the month value beside it, e.g. setMonthDays(10) leaves daysChange
     * as it was.
     */
    private int daysChange; // 天数变化差异
    private int monthLesson;// 当月学习课时量
    private int lessonChange; // 课时量变化差异
    private int monthTime; // 当月学习时长
    private int timeChange; // 时长变化差异
    private int monthWord; // 当月词量
    private int wordChange;  // 词量变化差异
    private int monthPoint;// 当月积分
    private int pointChange; // 积分变化差异
    private String keyword;// 关键词
    /**
     * Declared as Object, so any type can be stored and readers must check or cast the value
     * themselves; a cast to the wrong type fails with ClassCastException at the reader, not here.
     */
    private Object pronounce;// 发音能力评价
    private Object fluency;// 流利程度
    private Object creative;// 创造能力
    private Object understand;// 理解能力
    private Object participation; // 课堂参与度
    private Object periodId;   // 课程期次id
    private Object comments; // 当月评语
    private Object teacherSuggest;  // 老师建议
    /**
     * The field name is capitalised, but its accessors are getTagCode and setTagCode, so code that
     * matches by bean property name sees tagCode.
     */
    private String TagCode;

    public int getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public int getTotalLesson() {
        return totalLesson;
    }

    public void setTotalLesson(int totalLesson) {
        this.totalLesson = totalLesson;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalWord() {
        return totalWord;
    }

    public void setTotalWord(int totalWord) {
        this.totalWord = totalWord;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getTotalAchievement() {
        return totalAchievement;
    }

    public void setTotalAchievement(int totalAchievement) {
        this.totalAchievement = totalAchievement;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getMonthDays() {
        return monthDays;
    }

    public void setMonthDays(int monthDays) {
        this.monthDays = monthDays;
    }

    public int getDaysChange() {
        return daysChange;
    }

    public void setDaysChange(int daysChange) {
        this.daysChange = daysChange;
    }

    public int getMonthLesson() {
        return monthLesson;
    }

    public void setMonthLesson(int monthLesson) {
        this.monthLesson = monthLesson;
    }

    public int getLessonChange() {
        return lessonChange;
    }

    public void setLessonChange(int lessonChange) {
        this.lessonChange = lessonChange;
    }

    public int getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(int monthTime) {
        this.monthTime = monthTime;
    }

    public int getTimeChange() {
        return timeChange;
    }

    public void setTimeChange(int timeChange) {
        this.timeChange = timeChange;
    }

    public int getMonthWord() {
        return monthWord;
    }

    public void setMonthWord(int monthWord) {
        this.monthWord = monthWord;
    }

    public int getWordChange() {
        return wordChange;
    }

    public void setWordChange(int wordChange) {
        this.wordChange = wordChange;
    }

    public int getMonthPoint() {
        return monthPoint;
    }

    public void setMonthPoint(int monthPoint) {
        this.monthPoint = monthPoint;
    }

    public int getPointChange() {
        return pointChange;
    }

    public void setPointChange(int pointChange) {
        this.pointChange = pointChange;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Object getPronounce() {
        return pronounce;
    }

    public void setPronounce(Object pronounce) {
        this.pronounce = pronounce;
    }

    public Object getFluency() {
        return fluency;
    }

    public void setFluency(Object fluency) {
        this.fluency = fluency;
    }

    public Object getCreative() {
        return creative;
    }

    public void setCreative(Object creative) {
        this.creative = creative;
    }

    public Object getUnderstand() {
        return understand;
    }

    public void setUnderstand(Object understand) {
        this.understand = understand;
    }

    public Object getParticipation() {
        return participation;
    }

    public void setParticipation(Object participation) {
        this.participation = participation;
    }

    public Object getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Object periodId) {
        this.periodId = periodId;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public Object getTeacherSuggest() {
        return teacherSuggest;
    }

    public void setTeacherSuggest(Object teacherSuggest) {
        this.teacherSuggest = teacherSuggest;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        // Assigns without this because the parameter name differs from the field only in the case
        // of its first letter.
        TagCode = tagCode;
    }
}
