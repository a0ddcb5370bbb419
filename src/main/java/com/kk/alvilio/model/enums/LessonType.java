/*
 * Maps four lesson kinds to constants, each with a numeric tag starting at 1 and a description.
 * valueof maps a tag to its constant and defaults to AUDITION, so tag 0 or any out-of-range value
 * is read as AUDITION rather than failing.
 */
package com.kk.alvilio.model.enums;

/**
 * 课程类型
 * LessonType.java
 */
public enum LessonType {

    NORMAL(1, "普通课"),//普通课
    PUBLISH(2, "公开课"),//公开课
    DEBUG(3, "调试课"),//调试课
    AUDITION(4, "试听课");//试听课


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
     * 获取匹配的枚举
     */
    public static LessonType valueof(int i) {
        // e.g. valueof(2) returns PUBLISH, while valueof(0) hits the default and returns AUDITION.
        LessonType result = LessonType.AUDITION;

        switch (i) {
            case 1:
                result = NORMAL;
                break;
            case 2:
                result = PUBLISH;
                break;
            case 3:
                result = DEBUG;
                break;
            case 4:
                result = AUDITION;
                break;
            default:
                result = AUDITION;
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        // Switches on the constant's own tag, so each of the four constants returns its own desc,
        // e.g. DEBUG with tag 3 gives DEBUG.desc.
        String result = AUDITION.desc;
        switch (tag) {
            case 1:
                result = NORMAL.desc;
                break;
            case 2:
                result = PUBLISH.desc;
                break;
            case 3:
                result = DEBUG.desc;
                break;
            case 4:
                result = AUDITION.desc;
                break;
            default:
                result = AUDITION.desc;
                break;
        }
        return result;
    }


}
