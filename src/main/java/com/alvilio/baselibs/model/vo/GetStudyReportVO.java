/*
 * Holds three values that are set together through the constructor. Because that is the only
 * constructor declared, every instance starts with all three values supplied, and each setter then
 * replaces one value unchanged. Unlike several neighbouring holders, it does not implement
 * Serializable.
 */
package com.alvilio.baselibs.model.vo;

/**
 * <p> 获取用户学习情况 </p>
 */
public class GetStudyReportVO {

    private String keyword;
    private int totalTime;
    private int monthLesson;

    public GetStudyReportVO(String keyword, int totalTime, int monthLesson) {
        this.keyword = keyword;
        this.totalTime = totalTime;
        this.monthLesson = monthLesson;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getMonthLesson() {
        return monthLesson;
    }

    public void setMonthLesson(int monthLesson) {
        this.monthLesson = monthLesson;
    }
}
