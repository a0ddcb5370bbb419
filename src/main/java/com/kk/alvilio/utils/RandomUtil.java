/*
 * Random-number helpers, plus conversions between the two gender strings and the codes 1 and 0.
 */
package com.kk.alvilio.utils;

import java.util.Random;

public class RandomUtil {
    /**
     * 获取随机数(1~1000)
     */
    public static int getRandom() {
        Random rdm = new Random();
        // nextInt(1000) gives 0 to 999; adding 1 gives 1 to 1000.
        return rdm.nextInt(1000) + 1;
    }

    /**
     * @param range 范围
     * @method 获取随机数(0~range-1)
     */
    public static int getRandomRange(int start, int range) {
        Random rdm = new Random();
        return rdm.nextInt(range);
    }

    /**
     * Both bounds are inclusive: min 3 and max 5 give range 2, nextInt(3) yields 0 to 2, and the
     * results are 3 to 5.
     */
    public static int getRandom(int min, int max) {
        int range = max - min;
        Random rdm = new Random();
        return rdm.nextInt(range + 1) + min;
    }

    public static boolean checkStringNull(String str) {
        return (str != null && str.length() > 0);
    }

    /**
     * Any other string maps to -1; a null argument throws NullPointerException.
     */
    public static int getGender(String gender) {
        if (gender.equals("男"))
            return 1;
        else if (gender.equals("女"))
            return 0;

        return -1;
    }

    /**
     * Codes other than 1 and 0 map to an empty string.
     */
    public static String getGender(int gender) {
        if (gender == 1)
            return "男";
        else if (gender == 0)
            return "女";

        return "";
    }
}
