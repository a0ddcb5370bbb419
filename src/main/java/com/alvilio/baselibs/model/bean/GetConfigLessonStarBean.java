/*
 * Holds two int settings that both start at 0. They are exposed both as public fields and through
 * getters and setters, so a direct field write and a setter call change the same value.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

public class GetConfigLessonStarBean implements Serializable {
    //配置公开课，默认为0;
    public int public_class = 0;
    //配置常规课，默认为0.
    public int common = 0;

    public int getCommon() {
        return common;
    }

    public void setCommon(int common) {
        this.common = common;
    }

    public int getPublic_class() {
        return public_class;
    }

    public void setPublic_class(int public_class) {
        this.public_class = public_class;
    }
}
