/*
 * Maps gender tags to constants with descriptions: 0 and 1 for the two genders and -1 for an
 * undisclosed value. valueof and toString both fall back to SECURITY, so any unknown tag is shown
 * as undisclosed.
 */
package com.kk.alvilio.model.enums;

/**
 * 性别枚举
 * SexEnum.java
 */
public enum SexEnum {
    GIRL(0, "女"),
    BOY(1, "男"),
    SECURITY(-1, "保密");

    private int tag;
    private String desc;

    private SexEnum(int tag, String desc) {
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
    public static SexEnum valueof(int i) {
        // e.g. valueof(2) or valueof(-5) reaches the default and returns SECURITY, the same as
        // valueof(-1).
        SexEnum se = SECURITY;
        switch (i) {
            case 0:
                se = GIRL;
                break;
            case 1:
                se = BOY;
                break;
            case -1:
                se = SECURITY;
                break;
            default:
                se = SECURITY;
                break;
        }

        return se;
    }

    @Override
    public String toString() {
        // Switches on this constant's own tag, so each constant returns its own desc.
        String result = SECURITY.desc;
        switch (tag) {
            case 0:
                result = GIRL.desc;
                break;
            case 1:
                result = BOY.desc;
                break;
            case -1:
                result = SECURITY.desc;
                break;
            default:
                result = SECURITY.desc;
                break;
        }
        return result;
    }

}
