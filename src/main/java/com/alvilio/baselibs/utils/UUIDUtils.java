package com.alvilio.baselibs.utils;

import java.util.UUID;

public class UUIDUtils {

    /**
     * A random UUID as 32 hex digits, without the dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
