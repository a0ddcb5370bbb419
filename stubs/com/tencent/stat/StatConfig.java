// Stand-in for Tencent MTA analytics (com.tencent.stat, not served): its settings. Nothing is sent, so they are ignored.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    public static void setAppKey(Context context, String appKey) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setSendPeriodMinutes(int minutes) {
    }

    public static void setDebugEnable(boolean debug) {
    }

    public static void setCustomUserId(Context context, String userId) {
    }
}
