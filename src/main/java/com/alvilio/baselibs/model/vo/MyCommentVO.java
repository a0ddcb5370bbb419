/*
 * Plain holder for fifteen fields, mixing int ratings and ids, names, a long commentTime,
 * description strings and a list of RequirementsBean. Accessors pass values straight through
 * without checks or conversion. It does not implement Serializable.
 */
package com.alvilio.baselibs.model.vo;

import com.alvilio.baselibs.model.bean.RequirementsBean;

import java.util.ArrayList;

/**
 * 用户评价老师
 */

public class MyCommentVO {

    /**
     * The int ratings default to zero until set, and no range is enforced on any of them.
     */
    private int atmosphere;
    private long commentTime;
    private int histId;
    private int interaction;
    private int periodId;
    private int soundArticulation;
    private String studentName;
    private int teacherId;
    private String teacherName;
    private int userId;
    private int videoSharpness;
    /**
     * requireIds is a single String while requirements is a list. The class keeps the two
     * separately and never fills one from the other, so a caller updating one must update the
     * other itself.
     */
    private String requireIds;
    private String atmosphereDescribe;
    private String interactionDescribe;
    /**
     * Declared as the concrete ArrayList type, so callers must supply an ArrayList and not any
     * other List. It stays null until setRequirements is called.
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

    /**
     * Returns the held list itself, so changes a caller makes to it appear in this object.
     */
    public ArrayList<RequirementsBean> getRequirements() {
        return requirements;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made by the caller show
     * through here.
     */
    public void setRequirements(ArrayList<RequirementsBean> requirements) {
        this.requirements = requirements;
    }

    public String getAtmosphereDescribe() {
        return atmosphereDescribe;
    }

    public void setAtmosphereDescribe(String atmosphereDescribe) {
        this.atmosphereDescribe = atmosphereDescribe;
    }

    public String getInteractionDescribe() {
        return interactionDescribe;
    }

    public void setInteractionDescribe(String interactionDescribe) {
        this.interactionDescribe = interactionDescribe;
    }
}
