package com.kk.alvilio.model.vo;

import java.io.Serializable;

/**
 * 登录结果: the user as login, register and the user-info call return it. UserSession keeps it as
 * JSON, so every field here is also saved with the session.
 */
public class LoginResultVO implements Serializable {

    private int userId;
    private String token;
    /**
     * 2 marks a teacher account, which this app refuses at login.
     */
    private int accountType;
    private String portrait;
    private StudentInfoVO studentInfo;
    /**
     * Not sent by the server: the area name the user picked, kept with the session for display.
     */
    private String cityString;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getPortrait() {
        return portrait;
    }

    public StudentInfoVO getStudentInfo() {
        return studentInfo;
    }

    public String getCityString() {
        return cityString;
    }

    public void setCityString(String cityString) {
        this.cityString = cityString;
    }
}
