package com.kk.alvilio.util;

/**
 * Result of a picker dialog. The number, order and types of the values are agreed between the
 * dialog and its caller: the birthday picker gives year, month (1 to 12) and day as Integers, the
 * sex picker the shown text and the gender as an Integer.
 */
public interface ValueCallback {
    void onResult(Object... values);
}
