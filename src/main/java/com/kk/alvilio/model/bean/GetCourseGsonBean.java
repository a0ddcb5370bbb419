/*
 * Holds a course response: a TagCode and a list of courseware strings, kept in the order given and
 * null until set.
 */
package com.kk.alvilio.model.bean;

import java.util.List;

/**
 * 课程类
 */

public class GetCourseGsonBean {

    private String TagCode;
    private List<String> coursewareList;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public List<String> getCoursewareList() {
        return coursewareList;
    }

    public void setCoursewareList(List<String> coursewareList) {
        this.coursewareList = coursewareList;
    }
}
