/*
 * Carries a user-info response: a TagCode and the user's data as a LoginResultVO, the same type
 * the registration response uses.
 */
package com.kk.alvilio.model.bean;

import com.kk.alvilio.model.vo.LoginResultVO;

/**
 * 获取用户信息
 */

public class UserInfoGsonBean {

    private String TagCode;
    private LoginResultVO userInfo;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public LoginResultVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginResultVO userInfo) {
        this.userInfo = userInfo;
    }

}
