/*
 * Exposes the shared DeviceInfo instance as an app-wide constant.
 */
package com.kk.alvilio.common;

/**
 * 应用配置
 */
public class AppConfig {

    public static final DeviceInfo deviceInfo = DeviceInfo.instance;
}
