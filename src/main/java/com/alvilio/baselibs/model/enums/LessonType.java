/*
 * Maps lesson types to int tags and display strings. valueof rebuilds a constant from a stored
 * tag, and toString returns the display string looked up by the constant's own tag.
 */
package com.alvilio.baselibs.model.enums;

/**
 * 课程类型
 */
public enum LessonType {

    NORMAL(1, "普通课"),
    PUBLISH(2, "精品辅课"),
    DEBUG(3, "调试课"),
    AUDITION(4, "试听课"),
    GROUP_CLASS_NORMAL(6,"小班课主课"),
    GROUP_CLASS_SUPPLEMENT(7,"小班课补课");

    private int tag;
    private String desc;

    private LessonType(int tag, String desc) {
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
     * Only tags 1 to 4 have cases, so any other int, including 0, 6 or 7, returns AUDITION.
     */
    public static LessonType valueof(int i) {
        switch (i) {
            case 1:
                return NORMAL;
            case 2:
                return PUBLISH;
            case 3:
                return DEBUG;
            case 4:
                return AUDITION;
            default:
                return AUDITION;
        }
    }

    @Override
    public String toString() {
        // Every constant's tag, 6 and 7 included, has a case here, so the result is always the
        // constant's own desc.
        switch (tag) {
            case 1:
                return NORMAL.desc;
            case 2:
                return PUBLISH.desc;
            case 3:
                return DEBUG.desc;
            case 4:
                return AUDITION.desc;
            case 6:
                return GROUP_CLASS_NORMAL.desc;
            case 7:
                return GROUP_CLASS_SUPPLEMENT.desc;
            default:
                return AUDITION.desc;
        }
    }
}
