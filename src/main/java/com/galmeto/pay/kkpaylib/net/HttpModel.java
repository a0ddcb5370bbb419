/*
 * Holds a response body as raw bytes, which HttpCallback later decodes as JSON.
 */
package com.galmeto.pay.kkpaylib.net;

/**
 * Retrofit定义返回的Body.
 */
public class HttpModel {
    public byte[] data;
}
