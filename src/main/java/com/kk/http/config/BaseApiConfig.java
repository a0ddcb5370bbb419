/*
 * Abstract request configuration: subclasses supply header and base URLs through no-argument
 * setters and matching getters, plus app version, token, app key, OS version and a debug flag.
 */
package com.kk.http.config;

/**
 * Description : 请求配置
 */
public abstract class BaseApiConfig {

    /**
     * 接口host头
     */
    public abstract void setHeaderUrl();

    /**
     * 接口host头holder地址
     */
    public abstract String getHeaderUrl();

    public abstract String getUrl();

    /**
     * 设置接口holder地址
     */
    public abstract void setUrl();



    public abstract String getAppVersion();

    public abstract String getToken();

    public abstract String getAppKey();

    public abstract String getOsVersion();

    public abstract boolean isDebug();
}
