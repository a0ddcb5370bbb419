/*
 * Holds shared outcome codes: string codes for next-lesson responses from the server and numeric
 * codes for local and HTTP results.
 */
package com.alvilio.baselibs.bearanimation;

public final class ErrorCode {
    public static final String HTTP_NEXT_LESSON_NO_LOCK = "40301027";//该节课程未解锁
    public static final String HTTP_NEXT_LESSON_NO_MATERIAL = "40301026";//该节课程无教材
    public static final String HTTP_NEXT_LESSON_NO = "40301025";//该教材已经上完，请联系班主任为你补课

    /**
     * Zero is HTTP success, one to three are device or file conditions, 80 is cancellation, and
     * the nineties are connection failures.
     */
    public static final long UNKNOWN = -1;
    public static final long HTTP_OK = 0;
    public static final long NO_NETWORK = 1;
    public static final long NO_SDCARD = 2;
    public static final long FILE_NOT_FOUND = 3;
    public static final long CANCELED = 80;
    public static final long HTTP_CONNECT_SOCKET_ERROR = 90;
    public static final long HTTP_CONNECT_TIME_OUT = 91;
    public static final long HTTP_CONNECT_IO_ERROR = 92;
    public static final long HTTP_URL_ERROR = 93;
}
