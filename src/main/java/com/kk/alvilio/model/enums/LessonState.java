/*
 * Maps lesson-state tags 0 to 4 onto enum constants, each carrying a display description. valueof
 * turns a tag into a constant, and toString turns a constant back into its description. Both fall
 * back to CLASS_EXCEPT for any tag outside the switch, so an unknown value never yields null.
 */
package com.kk.alvilio.model.enums;

/**
 * 上课状态
 * LessonState.java
 */
public enum LessonState {

    HAS_APPOINTMENT(0, "已预约"), //已预约
    CLASSING(1, "课程中"),//课程中
    OVER(2, "已结束"),//已结束
    CANCLE(3, "取消"),//取消
    CLASS_EXCEPT(4, "课程异常");  //课程异常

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
     * 获取匹配的枚举
     */
    public static LessonState valueof(int i) {
        // The default is overwritten by every case; e.g. valueof(7) or valueof(-1) reaches the
        // default branch and returns CLASS_EXCEPT.
        LessonState result = LessonState.CLASS_EXCEPT;//课程异常

        switch (i) {
            case 0:
                result = HAS_APPOINTMENT; //已预约
                break;
            case 1:
                result = CLASSING;
                break;
            case 2:
                result = OVER;
                break;
            case 3:
                result = CANCLE;
                break;
            case 4:
                result = CLASS_EXCEPT;
                break;
            default:
                result = CLASS_EXCEPT;
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        // Switches on this constant's own tag, so each declared constant returns its own desc;
        // e.g. OVER has tag 2 and returns OVER.desc.
        String result = CLASS_EXCEPT.desc;
        switch (tag) {
            case 0:
                result = HAS_APPOINTMENT.desc;
                break;
            case 1:
                result = CLASSING.desc;
                break;
            case 2:
                result = OVER.desc;
                break;
            case 3:
                result = CANCLE.desc;
                break;
            case 4:
                result = CLASS_EXCEPT.desc;
                break;
            default:
                result = CLASS_EXCEPT.desc;
                break;
        }
        return result;
    }

}
