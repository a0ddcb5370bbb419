/*
 * Carries the registration response: a TagCode and a LoginResultVO holding the login result.
 */
package com.kk.alvilio.model.bean;

import com.kk.alvilio.model.vo.LoginResultVO;

/**
 * 注册后返回的bean列表
 */

public class RegisterGsonBean {

    private String TagCode;
    private LoginResultVO loginResult;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public LoginResultVO getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResultVO loginResult) {
        this.loginResult = loginResult;
    }



    @Override
    public String toString() {
        // Embeds loginResult through its own toString, or the text null when it is unset, next to
        // the quoted TagCode.
        return "RegisterGsonBean{" +
                "TagCode='" + TagCode + '\'' +
                ", loginResult=" + loginResult +
                '}';
    }
}
