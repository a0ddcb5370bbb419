/*
 * Holds one teacher's comment on a student for a period: five int scores, free-text summary,
 * suggestion and other notes, their Chinese counterparts, and the ids and names linking teacher,
 * student, period and history record. dTime is reachable through two getter/setter pairs that read
 * and write the same field.
 */
package com.kk.alvilio.model.vo;

public class GetTeacherCommentVO {

    /**
     * The score fields are plain ints with no range check, so any score never set reads as 0.
     */
    private int comprehension;
    private int creativity;
    /**
     * Both getDTime/setDTime and getdTime/setdTime target this one field, so a value set through
     * either pair is visible through the other; renaming it means updating all four methods.
     */
    private long dTime;
    private int fluency;
    private int histId;

    private String other;
    private int participation;
    private int periodId;
    private int pronunciation;
    private int studentId;
    private String studentName;
    private String suggestion;
    private String summary;
    private int teacherId;
    private String teacherName;

    /**
     * The Chinese texts are not linked to summary, suggestion and other, so each must be set
     * separately.
     */
    private String cnSummary;//中文备注
    private String cnSuggestion; //中文备注
    private String cnOther; //中文备注

    public int getComprehension() {
        return comprehension;
    }

    public void setComprehension(int comprehension) {
        this.comprehension = comprehension;
    }

    public int getCreativity() {
        return creativity;
    }

    public void setCreativity(int creativity) {
        this.creativity = creativity;
    }

    public long getDTime() {
        return dTime;
    }

    public void setDTime(long dTime) {
        this.dTime = dTime;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getHistId() {
        return histId;
    }

    public void setHistId(int histId) {
        this.histId = histId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public int getParticipation() {
        return participation;
    }

    public void setParticipation(int participation) {
        this.participation = participation;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    /**
     * Second accessor pair for dTime, differing from getDTime only in capitalisation.
     */
    public long getdTime() {
        return dTime;
    }

    public void setdTime(long dTime) {
        this.dTime = dTime;
    }

    public String getCnSummary() {
        return cnSummary;
    }

    public void setCnSummary(String cnSummary) {
        this.cnSummary = cnSummary;
    }

    public String getCnSuggestion() {
        return cnSuggestion;
    }

    public void setCnSuggestion(String cnSuggestion) {
        this.cnSuggestion = cnSuggestion;
    }

    public String getCnOther() {
        return cnOther;
    }

    public void setCnOther(String cnOther) {
        this.cnOther = cnOther;
    }
}
