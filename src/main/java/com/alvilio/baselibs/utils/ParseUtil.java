package com.alvilio.baselibs.utils;

import com.google.gson.Gson;

public class ParseUtil {

    /**
     * Reads json into a new object of classOfT; null for empty json.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
