/*
 * Pairs a TagCode string with a UserInfoBean. Both start null and are set and read only through
 * plain accessors, with no checks.
 */
package com.alvilio.baselibs.model.bean;

public class UserInfoGsonBean {

    private String TagCode;
    private UserInfoBean userInfo;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }


}
