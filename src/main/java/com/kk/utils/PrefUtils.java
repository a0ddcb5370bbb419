package com.kk.utils;

import android.content.Context;

import com.kk.alvilio.config.CommCache;

public class PrefUtils {

    /**
     * Stores value under key in the app's preferences, where CommCache.getBoolean(key) reads it.
     */
    public static void save(Context context, String key, boolean value) {
        CommCache.setObjectToShare(context, value, key);
    }
}
