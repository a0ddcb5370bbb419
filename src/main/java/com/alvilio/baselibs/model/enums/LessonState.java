/*
 * Maps the five lesson states to fixed int tags and display strings. valueof turns a stored tag
 * back into a constant, and toString gives the display string, so both directions go through the
 * tag.
 */
package com.alvilio.baselibs.model.enums;

/**
 * 课程的状态
 */
public enum LessonState {

    //已预约，课程中，已结束，取消，课程异常
    HAS_APPOINTMENT(0, "已预约"),
    CLASSING(1, "课程中"),
    OVER(2, "已结束"),
    CANCLE(3, "取消"),
    CLASS_EXCEPT(4, "课程异常");

    private int tag;
    private String desc;

    private LessonState(int tag, String desc) {
        this.tag = tag;
        this.desc = desc;
    }

    public int getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Named valueof, which is separate from the generated valueOf(String). Tags 0 to 4 map one to
     * one, and any other int, such as 9 or -1, falls back to CLASS_EXCEPT.
     */
    public static LessonState valueof(int i) {
        switch (i) {
            case 0:
                return HAS_APPOINTMENT;
            case 1:
                return CLASSING;
            case 2:
                return OVER;
            case 3:
                return CANCLE;
            case 4:
                return CLASS_EXCEPT;
            default:
                return CLASS_EXCEPT;
        }
    }

    @Override
    public String toString() {
        switch (tag) {
            case 0:
                return HAS_APPOINTMENT.desc;
            case 1:
                return CLASSING.desc;
            case 2:
                return OVER.desc;
            case 3:
                return CANCLE.desc;
            case 4:
                return CLASS_EXCEPT.desc;
            default:
                return CLASS_EXCEPT.desc;
        }
    }
}
