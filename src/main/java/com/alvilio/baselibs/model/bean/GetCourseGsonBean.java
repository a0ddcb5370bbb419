/*
 * Holds a tag string and a list of courseware strings. Unlike the pre-created lists in other beans
 * here, the list starts as null, and the class is not Serializable.
 */
package com.alvilio.baselibs.model.bean;

import java.util.List;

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
