package com.kk.http;

/**
 * A request as plain JSON text together with its signed form.
 */
public class RequestVO {

    public String request;
    public String sign;

    public RequestVO() {
    }

    public RequestVO(String request, String sign) {
        this.request = request;
        this.sign = sign;
    }
}
