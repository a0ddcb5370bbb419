/*
 * Serializable base holder exposing one TagCode string through getTagCode and setTagCode.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * 基类数据类
 */
public class BaseBean implements Serializable {


    private String TagCode;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }
}
