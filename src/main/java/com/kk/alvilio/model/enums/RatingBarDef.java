/*
 * Defines star ratings 1 to 5 as int constants and a source-retained IntDef, STARS, that lets
 * Android lint check ints passed where a star count is expected. The nested holder stores one star
 * count and maps it to a short description.
 */
package com.kk.alvilio.model.enums;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 星星对应状态
 */
public class RatingBarDef {
    public static final int STAR_1 = 1;//1星
    public static final int STAR_2 = 2;//2星
    public static final int STAR_3 = 3;//3星
    public static final int STAR_4 = 4;//4星
    public static final int STAR_5 = 5;//5星

    /**
     * With RetentionPolicy.SOURCE the annotation is dropped at compile time, so it constrains
     * callers only through static checks, not at runtime.
     */
    @IntDef({STAR_1, STAR_2, STAR_3, STAR_4, STAR_5})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STARS {

    }

    /**
     * Non-static inner class, so creating one needs an enclosing RatingBarDef instance.
     */
    class RatringBar {
        private
        @STARS
        int starNum;

        public void setStarNum(@STARS int starNum) {
            this.starNum = starNum;
        }

        public
        @STARS
        int getStarNum() {
            return starNum;
        }

        /**
         * Any value other than 1 to 4 falls to the last branch, including 5 and an unset field
         * that is still 0.
         */
        public String getStarDesc() {
            if (starNum == STAR_1) {
                return "有待提高";
            } else if (starNum == STAR_2) {
                return "一般";
            } else if (starNum == STAR_3) {
                return "不错";
            } else if (starNum == STAR_4) {
                return "满意";
            } else {
                return "无可挑剔";
            }
        }
    }
}
