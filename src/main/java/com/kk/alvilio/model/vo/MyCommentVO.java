/*
 * Holds a comment given on a period: int ratings for atmosphere, interaction, pronunciation and
 * video sharpness, a comment timestamp, linked ids and names, and the period's requirements in two
 * forms. These are a requireIds string and a list of RequirementsBean, and nothing here keeps the
 * two forms in step.
 */
package com.kk.alvilio.model.vo;

import com.kk.alvilio.model.bean.RequirementsBean;

import java.util.ArrayList;

public class MyCommentVO {

    private int atmosphere;//氛围
    /**
     * Stored as a raw long; the class applies no unit or time zone.
     */
    private long commentTime;//评论时间
    private int histId;
    private int interaction;//互动性
    private int periodId;
    private int soundArticulation;//发音
    private String studentName;
    private int teacherId;
    private String teacherName;
    private int userId;
    /**
     * An int rating like the other three, with no range check.
     */
    private int videoSharpness;
    /**
     * Kept as raw text; the class does not parse it into ids or check it against the requirements
     * list.
     */
    private String requireIds; //课程要求

    /**
     * Declared as ArrayList, so setRequirements accepts only that concrete type. The reference is
     * stored and returned as is, so later edits to the caller's list show through this object.
     */
    private ArrayList<RequirementsBean> requirements;


    public int getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(int atmosphere) {
        this.atmosphere = atmosphere;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getHistId() {
        return histId;
    }

    public void setHistId(int histId) {
        this.histId = histId;
    }

    public int getInteraction() {
        return interaction;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getSoundArticulation() {
        return soundArticulation;
    }

    public void setSoundArticulation(int soundArticulation) {
        this.soundArticulation = soundArticulation;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVideoSharpness() {
        return videoSharpness;
    }

    public void setVideoSharpness(int videoSharpness) {
        this.videoSharpness = videoSharpness;
    }

    public String getRequireIds() {
        return requireIds;
    }

    public void setRequireIds(String requireIds) {
        this.requireIds = requireIds;
    }

    public ArrayList<RequirementsBean> getRequirements() {
        return requirements;
    }

    public void setRequirements(ArrayList<RequirementsBean> requirements) {
        this.requirements = requirements;
    }


}
