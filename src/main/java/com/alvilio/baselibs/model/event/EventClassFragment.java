package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 课表页的事件: 3020 请假, 3018 预习完成, 3042 刷新班级. The constructor sets only code and success;
 * the other fields keep 0/false unless set.
 */
public class EventClassFragment extends SuperBean {

    private int code;
    private boolean success;
    /**
     * The row in the timetable list. For 3018 the periodId field carries the row as well.
     */
    private int index;
    private int periodId;
    private int classId;
    private boolean groupClass;
    private boolean allLeave;

    public EventClassFragment(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean isGroupClass() {
        return groupClass;
    }

    public void setGroupClass(boolean groupClass) {
        this.groupClass = groupClass;
    }

    public boolean isAllLeave() {
        return allLeave;
    }
}
