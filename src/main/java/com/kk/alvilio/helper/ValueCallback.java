package com.kk.alvilio.helper;

/**
 * A com.kk.alvilio.util.ValueCallback for date pickers: the values arrive in onDatePicked.
 */
public abstract class ValueCallback implements com.kk.alvilio.util.ValueCallback {

    public abstract void onDatePicked(Object... values);

    @Override
    public void onResult(Object... values) {
        onDatePicked(values);
    }
}
