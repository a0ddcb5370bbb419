/*
 * Callback contract a bind-phone dialog uses to hand control back to its host after a bind attempt
 * ends.
 */
package com.kk.alvilio.activity.main.dialog;

public interface BindCallBackListener {

    void phoneLoginNext(String vicode, String phoneNum, boolean isUnregistered);

    void weChatLoginNext(String verifyCode, String phoneNum, boolean isDeleteAccount);
    void goLogin();

}
