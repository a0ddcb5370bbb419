/*
 * Plain holder for one record of twenty-two fields: several int scores and ids, names, free-text
 * strings with parallel cn-prefixed strings, and a long dTime. Every accessor reads or writes its
 * field directly with no range check, so a score outside any expected range is stored as given. It
 * does not implement java.io.Serializable, so it cannot be passed where that type is required.
 */
package com.alvilio.baselibs.model.vo;

/**
 * 获取老师的评语
 */
public class GetTeacherCommentVO {

    /**
     * The int fields default to zero when never set, so a zero here cannot be told apart from an
     * unset value.
     */
    private int comprehension;
    private int creativity;
    /**
     * dTime is a long, so it holds values beyond the int range. It has two accessor pairs,
     * getDTime/setDTime and getdTime/setdTime, and both pairs touch this same field.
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
     * The cn-prefixed strings sit beside summary, suggestion and other as separate fields. Nothing
     * here copies or derives one from the other, so each must be set on its own.
     */
    private String cnSummary;
    private String cnSuggestion;
    private String cnOther;
    /**
     * hasMaterial is an int rather than a boolean, so any integer value is kept as is.
     */
    private int hasMaterial;
    private int lessonId;
    /**
     * prPoint and rePoint are stored independently, with no link to the other score fields.
     */
    private int prPoint;
    private int rePoint;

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

    /**
     * Returns the same field as getdTime, so a write through either setter is seen by both
     * getters.
     */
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
     * Bean-style introspection maps getdTime to a property named dTime and getDTime to one named
     * DTime, so both pairs appear as separate properties over one field.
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

    public int getHasMaterial() {
        return hasMaterial;
    }

    public void setHasMaterial(int hasMaterial) {
        this.hasMaterial = hasMaterial;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getPrPoint() {
        return prPoint;
    }

    public void setPrPoint(int prPoint) {
        this.prPoint = prPoint;
    }

    public int getRePoint() {
        return rePoint;
    }

    public void setRePoint(int rePoint) {
        this.rePoint = rePoint;
    }
}
