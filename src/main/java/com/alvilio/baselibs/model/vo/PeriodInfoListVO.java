/*
 * Serializable pairing of an int periodType with one PeriodInfoVO. It is the element type of
 * StudentInfoVO's periodInfoList, so each list entry carries one type and its counts.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

public class PeriodInfoListVO implements Serializable {

    private int periodType;
    private PeriodInfoVO periodInfo;

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public PeriodInfoVO getPeriodInfo() {
        return periodInfo;
    }

    public void setPeriodInfo(PeriodInfoVO periodInfo) {
        this.periodInfo = periodInfo;
    }
}
