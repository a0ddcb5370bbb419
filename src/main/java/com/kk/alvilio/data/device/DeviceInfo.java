/*
 * Static methods that forward to the single common DeviceInfo instance, which reads both values
 * from ReleaseConfig.mApiConfig.
 */
package com.kk.alvilio.data.device;

/**
 * Static form of com.kk.alvilio.common.DeviceInfo.
 */
public class DeviceInfo {

    public static String getAppVersion() {
        return com.kk.alvilio.common.DeviceInfo.instance.getAppVersion();
    }

    public static String getOsVersion() {
        return com.kk.alvilio.common.DeviceInfo.instance.getOsVersion();
    }
}
