package com.kk.alvilio.common;

import com.kk.alvilio.config.ReleaseConfig;

/**
 * 设备信息, as the legacy screens sign requests with it. The values are those OkHttpUtils sends
 * as "v" and "c", both taken from ReleaseConfig.mApiConfig: the app version and the channel
 * (which the API calls the OS version).
 */
public class DeviceInfo {

    /**
     * One instance under the names the screens use.
     */
    public static final DeviceInfo instance = new DeviceInfo();
    public static final DeviceInfo current = instance;
    public static final DeviceInfo info = instance;
    public static final DeviceInfo deviceInfo = instance;

    public String getAppVersion() {
        return ReleaseConfig.mApiConfig.getAppVersion();
    }

    public String getOsVersion() {
        return ReleaseConfig.mApiConfig.getOsVersion();
    }
}
