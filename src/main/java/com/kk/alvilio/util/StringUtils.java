package com.kk.alvilio.util;

import com.kk.alvilio.utils.RandomUtil;

public class StringUtils {

    /**
     * True for a non-null text with at least one character.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /**
     * The shown text of a gender value (see RandomUtil.getGender(int)): 1 and 0 map to text, any
     * other value to "".
     */
    public static String getGenderText(int gender) {
        return RandomUtil.getGender(gender);
    }
}
