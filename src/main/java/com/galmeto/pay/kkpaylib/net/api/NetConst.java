/*
 * Named HTTP timeout values: two connect and three read settings, grouped as normal, long and
 * extreme long, with 60000 the largest.
 */
package com.galmeto.pay.kkpaylib.net.api;

public class NetConst {
    public static final int HTTP_CONNECT_TIMEOUT_LONG = 30000;
    public static final int HTTP_READ_TIMEOUT_LONG = 30000;
    public static final int HTTP_CONNECT_TIMEOUT = 20000;
    public static final int HTTP_READ_TIMEOUT = 20000;
    public static final int HTTP_READ_TIMEOUT_EXTREME_LONG = 60000;
}
