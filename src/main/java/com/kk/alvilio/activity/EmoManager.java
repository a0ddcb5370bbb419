/*
 * Keeps one lazily created instance that holds a fixed list of 28 short strings and hands them out
 * whole or one page at a time.
 */
package com.kk.alvilio.activity;

public class EmoManager {
    private static EmoManager instance;
    private String[] emoArr = new String[]{
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0B",
            "\uD83D\uDE0E", "\uD83D\uDE0D", "\uD83D\uDE08", "\uD83D\uDE10", "\uD83D\uDE1B",
            "\uD83D\uDE2C", "\uD83D\uDE24", "\uD83D\uDE2D", "\uD83D\uDE27", "\uD83C\uDF81",
            "\uD83D\uDE21", "\uD83D\uDCAA", "\u270C", "\uD83D\uDC4C", "\uD83D\uDC4D",
            "\uD83D\uDC4F", "\uD83D\uDCAF", "\uD83C\uDF82", "\uD83C\uDF38", "\uD83C\uDF37",
            "\uD83C\uDF3A", "\uD83C\uDFC6", "\uD83C\uDF6D"
    };

    private EmoManager() {
    }

    public static EmoManager getInstance() {
        if (instance == null) {
            instance = new EmoManager();
        }
        return instance;
    }

    /**
     * Returns the internal array itself, so any change a caller makes to it affects every later
     * page.
     */
    public String[] getEmos() {
        return emoArr;
    }

    /**
     * With pageSize 8, pager 3 gives start 24 and end min(31, 27) = 27, so four items. A start
     * equal to 28 gives an empty array; only a start past 28 gives null.
     */
    public String[] getPageEmos(int pager, int pageSize) {
        int start = pager * pageSize;
        int end = Math.min(start + pageSize - 1, emoArr.length - 1);
        if (start > emoArr.length) return null;

        String[] temp = new String[end - start + 1];
        for (int i = start; i <= end; ++i) {
            temp[i - start] = emoArr[i];
        }
        return temp;
    }
}
