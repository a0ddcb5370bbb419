/*
 * Keeps permission name strings as compile-time constants in a nested class, so other code can
 * refer to them by field instead of repeating the literals.
 */
package com.kk.alvilio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.kk.alvilio.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.kk.alvilio.push.permission.MESSAGE";
        public static final String PROCESS_PUSH_MSG="com.kk.alvilio.permission.PROCESS_PUSH_MSG";
        public static final String alvilio = "getui.permission.GetuiService.com.kk.alvilio";
    }
}
