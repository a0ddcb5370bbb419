package com.kk.utils;

/**
 * The date helpers live in com.alvilio.baselibs.utils.DateUtils; this name hands on to them.
 */
public class DateUtils extends com.alvilio.baselibs.utils.DateUtils {
}
