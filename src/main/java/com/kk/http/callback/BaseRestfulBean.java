/*
 * Holds the code field that Gson fills from a restful reply.
 */
package com.kk.http.callback;

/**
 * Restful 接口通用返回: {"code":"00000000", ...}
 */
public class BaseRestfulBean {

    private String code;

    public String getCode() {
        return code;
    }
}
