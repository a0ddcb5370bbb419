package com.kk.alvilio.data;

import android.content.Context;

import com.kk.alvilio.model.vo.LoginResultVO;

/**
 * The user session under its older package name; everything is kept by
 * com.kk.alvilio.common.UserSession.
 */
public class UserSession {

    public static LoginResultVO getLoginResult(Context context) {
        return com.kk.alvilio.common.UserSession.getLoginResult(context);
    }

    public static void saveLoginResult(Context context, LoginResultVO loginResult) {
        com.kk.alvilio.common.UserSession.saveLoginResult(context, loginResult);
    }
}
