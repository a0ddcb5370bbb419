package com.kk.alvilio.user;

import android.content.Context;

/**
 * The user session under its older package name; everything is kept by
 * com.kk.alvilio.common.UserSession.
 */
public class UserSession {

    /**
     * Ends the session: the user and the session's data are removed.
     */
    public static void clear(Context context) {
        com.kk.alvilio.common.UserSession.clearUser(context);
        com.kk.alvilio.common.UserSession.clearData(context);
    }
}
