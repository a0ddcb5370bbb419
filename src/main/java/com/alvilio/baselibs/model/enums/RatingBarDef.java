/*
 * Defines star ratings 1 to 5 as int constants, plus a holder that turns a stored star count into
 * a description.
 */
package com.alvilio.baselibs.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RatingBarDef {

    public static final int STAR_1 = 1;
    public static final int STAR_2 = 2;
    public static final int STAR_3 = 3;
    public static final int STAR_4 = 4;
    public static final int STAR_5 = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface STARS {
    }



    /**
     * This is a non-static inner class, so creating one needs an enclosing RatingBarDef instance.
     */
    class RatringBar{
        private int starNum;   //只可以取星级评定对应的几个数值

        public void setStarNum(int num) {
            this.starNum = num;
        }

        public int getStarNum() {
            return starNum;
        }

        public String getStarDesc() {
            // Tests 1 to 4 in turn, and any other value, whether 5, 0 or 9, gets the last
            // description.
            return starNum == STAR_1 ? "有待提高" : starNum == STAR_2 ? "一般" : starNum == STAR_3 ? "不错" : starNum == STAR_4 ? "满意" : "无可挑剔";
        }
    }


}
