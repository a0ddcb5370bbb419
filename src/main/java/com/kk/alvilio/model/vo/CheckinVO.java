/*
 * Serializable holder of per-user attendance counters, all plain ints that read as 0 when never
 * set. Values move only through the getters and setters; no counter is derived from another here.
 */
package com.kk.alvilio.model.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it and stops earlier serialized instances from being read.
 */
public class CheckinVO implements Serializable {


    /**
     * Counters are independent ints with no range checks, so negative values are stored as given.
     */
    private int allFreeAskForLeave;
    private int dayOffTimes;
    private int delayTimes;
    private int freeAskForLeave;
    private int leaveEarlyTimes;
    private int normalOver;
    private int periodsAskForLeave;
    /**
     * userType sits beside the counters and is stored without interpretation here.
     */
    private int userType;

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
}
