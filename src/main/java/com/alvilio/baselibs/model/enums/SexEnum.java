/*
 * Maps the sex codes 0, 1 and -1 to constants with display strings. valueof converts a stored code
 * to a constant, and toString turns it back into text.
 */
package com.alvilio.baselibs.model.enums;

public enum SexEnum {
    GIRL(0, "女"),
    BOY(1,"男"),
    SECURITY(-1,"保密");

    private int tag;
    private String desc;

    SexEnum(int tag, String desc){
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
     * -1 and any unmatched code, such as 2, return SECURITY, so the result is never null.
     */
    public static SexEnum valueof(int i){
        switch (i){
            case 0:
                return GIRL;
            case 1:
                return BOY;
            case -1:
                return SECURITY;
            default:
                return SECURITY;
        }
    }

    @Override
    public String toString() {
        switch (tag){
            case 0:
                return GIRL.desc;
            case 1:
                return BOY.desc;
            case -1:
                return SECURITY.desc;
            default:
                return SECURITY.desc;
        }
    }
}
