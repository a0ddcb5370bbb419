/*
 * Parameter key strings used when building HTTP requests, plus a product id. Each constant is the
 * literal key, for example KEY_PSW is "pwd". PRODUCT_ID holds 1, the same value as
 * ReleaseConfig.PRODUCT_ID, but it is a separate constant, so changing one does not change the
 * other.
 */
package com.kk.alvilio.http;

/**
 * HTTP 常用字段配置
 *
 */
public class HttpConfig {
    public static final String KEY_C = "c";
    public static final String KEY_A = "a";
    public static final String KEY_V = "v";
    public static final String KEY_S = "s";
    public static final String KEY_P = "p";
    public static final String KEY_PSW = "pwd";
    public static final String KEY_PHONE_NUMBER = "phoneNum";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_LOGIN_TYPE = "loginType";//登录方式
    public static final String KEY_FUNCTION_TAG = "FuncTag";
    public static final String KEY_CONFIG_KEY = "configKey";
    public static final String KEY_POSITION = "position";
    public static final String KEY_LEVEL_ID = "levelId";
    public static final String KEY_LEVELS = "levels";

    public static final int PRODUCT_ID = 1;
}
