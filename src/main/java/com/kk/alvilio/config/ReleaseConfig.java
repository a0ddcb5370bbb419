/*
 * Holds app-wide constants and plain mutable statics that any caller can read and write:
 * build-type and intent key strings, fixed ids, and a channel number. The channel starts at 10000
 * and can be replaced through setChannel. After that, isHwChannel, isInternalChannel and isOnline
 * all read the new value.
 */
package com.kk.alvilio.config;

import com.kk.http.config.BaseApiConfig;

public class ReleaseConfig {

    public static final String ENV_NAME = "ENV_NAME";

    public static final String BUILDTYPE_DEBUG = "debug";
    public static final String BUILDTYPE_DEPLOY = "predeploy";
    public static final String BUILDTYPE_RELEASE = "release";
    private static final boolean IS_ONLINE = BUILDTYPE_RELEASE.equals("release");

    public static BaseApiConfig mApiConfig;
    public static final int APPID = 1;
    public static final int PLANT_FORM = 2;
    public static final int PRODUCT_ID = 1;

    private static final boolean HUAWEI_TEST_CHANNEL = false;

    private static int CHANNEL = 10000; // 当前产品渠道 默认是华为渠道

    private static int CHANNEL_HW = 10016; // 华为渠道

    private static int CHANNEL_SF = 10000; // 当前产品渠道 默认是华为渠道

    public static final String IS_FIRST_LOGIN = "is.first.login";

    public static final String INTENT_KEY_HTML_URL = "INTENT_KEY_HTML_URL";
    public static final String INTENT_KEY_HTML_TITLE = "INTENT_KEY_HTML_TITLE";

    public static final String ISHASUPDATE = "ISHASUPDATE";

    /**
     * Online means not internal. With the default channel 10000 this returns false, and after
     * setChannel(10016) it returns true.
     */
    public static boolean isOnline() {
        return !isInternalChannel();
    }

    public static int getChannel() {
        return CHANNEL;
    }

    public static void setChannel(int channel) {
        CHANNEL = channel;
    }

    public static int getChannelSF() {
        return CHANNEL_SF;
    }

    public static void setChannelSF(int channelSF) {
        CHANNEL_SF = channelSF;
    }

    /**
     * 是否是华为渠道
     */
    public static boolean isHwChannel() {
        // Two values pass here, 10016 and 10000, so the default channel counts as both a Huawei
        // channel and the internal one.
        return CHANNEL == CHANNEL_HW || CHANNEL == 10000;
    }

    // 是否是 内部 渠道
    public static boolean isInternalChannel() {
        return CHANNEL == 10000;
    }

    public static String downNewVersionUrl = "";

    public static int playback_tag = 0;

    public static int public_tag = 0;

    public static boolean isEnterClassRefresh = false;

    public static boolean isPlaybackOver = false;
}
