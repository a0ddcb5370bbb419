package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 只关心返回码的restful返回
 */
public class BaseCodeGsonBean implements Serializable {

    /**
     * Null when the key is absent, so compare it as "00000000".equals(code) where that can happen.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
