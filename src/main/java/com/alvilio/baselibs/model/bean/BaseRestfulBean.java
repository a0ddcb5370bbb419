package com.alvilio.baselibs.model.bean;

/**
 * @describe restful接口返回的公共部分
 * The field lives in com.kk.http.callback.BaseRestfulBean; this name hands on to it, so both kinds
 * of caller read the same reply.
 */
public class BaseRestfulBean extends com.kk.http.callback.BaseRestfulBean {
}
