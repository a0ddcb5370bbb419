/*
 * Adds the course adviser's name and phone number, both plain strings with no setters, to
 * BaseBean.
 */
package com.alvilio.baselibs.model.bean;

/**
 * @describe 课程顾问信息
 */
public class GetAdviserInfoGsonBean extends BaseBean {

    private String adviserName;
    private String phoneNum;

    public String getAdviserName() {
        return adviserName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
