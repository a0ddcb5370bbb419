/*
 * Holds a TagCode, a loginResult of type UserInfoBean and an int status. toString prints TagCode
 * in quotes and loginResult through its own toString, or the word null when it is unset. status is
 * not part of that text.
 */
package com.alvilio.baselibs.model.bean;

public class RegisterGsonBean {
  private String TagCode;
  private UserInfoBean loginResult;

  @Override
  public String toString() {
    return "RegisterGsonBean{" + "TagCode='" + TagCode + '\'' + ", loginResult=" + loginResult + '}';
  }

  public String getTagCode() {
    return TagCode;
  }

  public void setTagCode(String tagCode) {
    TagCode = tagCode;
  }

  public UserInfoBean getLoginResult() {
    return loginResult;
  }

  public void setLoginResult(UserInfoBean loginResult) {
    this.loginResult = loginResult;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  private int status;
}
