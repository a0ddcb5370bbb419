/*
 * Serializable holder of five int counts, nested inside PeriodInfoListVO. The same five names also
 * appear as flat fields on StudentInfoVO, but nothing links the two copies, so a value set here is
 * not reflected there.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

public class PeriodInfoVO implements Serializable {

    private int curPeriods;
    private int overPeriods;
    private int allPeriods;
    /**
     * Every count defaults to zero and accepts any int, including negatives, because the setters
     * do no checking.
     */
    private int vaildPreviwPeriods;
    private int accumulativeTotal;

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

    public int getVaildPreviwPeriods() {
        return vaildPreviwPeriods;
    }

    public void setVaildPreviwPeriods(int vaildPreviwPeriods) {
        this.vaildPreviwPeriods = vaildPreviwPeriods;
    }

    public int getAccumulativeTotal() {
        return accumulativeTotal;
    }

    public void setAccumulativeTotal(int accumulativeTotal) {
        this.accumulativeTotal = accumulativeTotal;
    }
}
