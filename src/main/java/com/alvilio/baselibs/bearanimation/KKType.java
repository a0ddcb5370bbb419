/*
 * Fixed integer codes, 0 through 7, for room gift play types, kept as plain int constants inside
 * the nested RoomType class, with nothing checking their use.
 */
package com.alvilio.baselibs.bearanimation;

/**
 * 改变类型值要做兼容性考虑
 */
public class KKType {
    public static class RoomType {
        public static final int GIFT_PLAY_TYPE_SIMPLE = 0;
        public static final int GIFT_PLAY_TYPE_LUXURY = 1;
        public static final int GIFT_PLAY_TYPE_SENIOR = 2;
        public static final int GIFT_PLAY_TYPE_FUN = 3;
        public static final int GIFT_PLAY_TYPE_3D = 4;
        public static final int GIFT_PLAY_TYPE_DATE_SIMPLE = 5;

        public static final int GIFT_PLAY_TYPE_DATE_APNG = 6;
        public static final int GIFT_PLAY_TYPE_DATE_ZIP = 7;
    }
}
