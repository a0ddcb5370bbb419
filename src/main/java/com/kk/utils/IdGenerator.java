package com.kk.utils;

import com.alvilio.baselibs.utils.UUIDUtils;

public class IdGenerator {

    /**
     * A new unique id, 32 hex digits (see UUIDUtils.getUUID).
     */
    public static String generateId() {
        return UUIDUtils.getUUID();
    }
}
