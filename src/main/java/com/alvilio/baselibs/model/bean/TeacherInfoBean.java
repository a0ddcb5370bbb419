package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 课程的老师
 * Not the same shape as GetClassRestfulGsonBean.DataBean.TeacherInfoBean, which names the picture
 * "portrait".
 */
public class TeacherInfoBean implements Serializable {

    private String teacherName;
    private String teacherPortrait;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPortrait() {
        return teacherPortrait;
    }
}
