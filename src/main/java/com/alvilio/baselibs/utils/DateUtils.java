package com.alvilio.baselibs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting and the time rules of the timetable. Every format uses the device's default
 * time zone. com.kk.utils.DateUtils hands on to this class.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday comes first.
     */
    private static final String[] WEEK_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday",
            "Thursday", "Friday", "Saturday"};

    private static String format(String pattern, Date date) {
        // SimpleDateFormat is not thread safe, so each call builds its own.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 生日等由年月日组成的日期，month 从 1 (一月) 开始，时间为当天 0 点
     */
    public static Date createDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public static Date toDate(int year, int month, int day) {
        return createDate(year, month, day);
    }

    /**
     * "yyyy-MM-dd", for example 2015-03-07.
     */
    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * A picked date is shown the same way as a loaded one, so both read alike in one view.
     */
    public static String formatPickedDate(Date date) {
        return formatDate(date);
    }

    public static String date2StringByDay2(Date date) {
        return formatDate(date);
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String date2StringByDayNew(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getDateToString(long time) {
        return formatDate(new Date(time));
    }

    /**
     * "yyyy.MM.dd"
     */
    public static String getDateToString2(long time) {
        return format("yyyy.MM.dd", new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getLongToString(long time) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(time));
    }

    /**
     * Digits only, "yyyyMMddHHmmss", so it can name a file.
     */
    public static String getLongToString2(long time) {
        return format("yyyyMMddHHmmss", new Date(time));
    }

    /**
     * "HH:mm"
     */
    public static String getLongToDateHHMM(long time) {
        return format("HH:mm", new Date(time));
    }

    /**
     * "MM-dd " with a trailing space, so the weekday can follow directly.
     */
    public static String getLongToDateMMdd(long time) {
        return format("MM-dd ", new Date(time));
    }

    /**
     * English weekday name, e.g. "Monday".
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Current month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Current day of the month, 1 to 31.
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Midnight that starts the day of time, found by reading back its "yyyy-MM-dd" text.
     */
    private static long startOfDay(long time) throws ParseException {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dayFormat.parse(dayFormat.format(new Date(time))).getTime();
    }

    /**
     * Monday 0:00 of the week that holds time (weeks run Monday to Sunday).
     */
    private static Calendar startOfWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Sunday (1) is the last day of the week, six days after Monday.
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return calendar;
    }

    private static boolean sameWeek(long time, long reference) {
        Calendar start = startOfWeek(reference);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 7);
        return time >= start.getTimeInMillis() && time < end.getTimeInMillis();
    }

    /**
     * True when date falls on the same calendar day as systemTime.
     */
    public static boolean isToday(Date date, long systemTime) throws ParseException {
        return startOfDay(date.getTime()) == startOfDay(systemTime);
    }

    /**
     * True when date falls in the same Monday-to-Sunday week as systemTime.
     */
    public static boolean isWeek(Date date, long systemTime) throws ParseException {
        return sameWeek(startOfDay(date.getTime()), systemTime);
    }

    /**
     * True when time falls in the current Monday-to-Sunday week.
     */
    public static boolean isThisWeek(long time) {
        return sameWeek(time, System.currentTimeMillis());
    }

    /**
     * Compares two dates to the minute, dropping seconds and milliseconds: -1, 0 or 1.
     */
    public static int compareIgnoreSecond(Date date1, Date date2) {
        long minute1 = date1.getTime() / MINUTE;
        long minute2 = date2.getTime() / MINUTE;
        return Long.compare(minute1, minute2);
    }

    /**
     * True from 15 minutes before beginTime on.
     */
    public static boolean getAdd15MinsBoolean(long beginTime, long systemTime) {
        return systemTime + 15 * MINUTE >= beginTime;
    }

    /**
     * True from 15 + 15 = 30 minutes before beginTime on, so it opens before getAdd15MinsBoolean.
     */
    public static boolean getAdd1515MinsBoolean(long beginTime, long systemTime) {
        return systemTime + 30 * MINUTE >= beginTime;
    }

    /**
     * True when the lesson begins within the next 24 hours, or has already begun.
     */
    public static boolean getBooleanLongToDateClass(long beginTime, long systemTime) {
        return beginTime - systemTime <= DAY;
    }

    /**
     * Time left until beginTime, rounded up to whole minutes: "1h 5min", or "25min" under an hour.
     * A time already passed gives "0min".
     */
    public static String fromStudyTime(long beginTime) {
        long left = Math.max(0, beginTime - System.currentTimeMillis());
        long minutes = (left + MINUTE - 1) / MINUTE;
        long hours = minutes / 60;
        if (hours > 0) {
            return hours + "h " + (minutes % 60) + "min";
        }
        return minutes + "min";
    }

    /**
     * True while no more than 30 days have passed since beginTime.
     */
    public static boolean is30days(long beginTime) {
        return System.currentTimeMillis() - beginTime <= 30 * DAY;
    }
}
