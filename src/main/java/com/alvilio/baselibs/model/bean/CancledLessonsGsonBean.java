package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 剩余请假次数
 */
public class CancledLessonsGsonBean implements Serializable {

    /**
     * Primitive int: an absent value reads as 0, which the timetable treats as no leave left.
     */
    private int total;

    public int getTotal() {
        return total;
    }
}
