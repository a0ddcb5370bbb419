package com.alvilio.baselibs.utils;

/**
 * The string helpers live in com.kk.alvilio.utils.Util; this name hands on to them.
 */
public class Util {

    /**
     * The text before the first "$$$", or the whole text when there is none.
     */
    public static String getFirstStringForLongString(String sentence) {
        return com.kk.alvilio.utils.Util.getFirstStringForLongString(sentence);
    }
}
