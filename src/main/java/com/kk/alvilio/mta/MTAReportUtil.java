/*
 * Wraps the Tencent MTA statistics SDK behind static helpers. initMtaConfig sets the app key,
 * install channel, send strategy, debug flag and crash reporting on the given Application. If a
 * user is logged in, it also attaches the user id, then registers activity lifecycle tracking. The
 * remaining methods forward page lifecycle, custom events and user ids to StatService and
 * StatConfig.
 */
package com.kk.alvilio.mta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Log;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.stat.hybrid.StatHybridHandler;

public class MTAReportUtil {

    public static final String APP_KEY = "YOUR_MTA_APP_KEY";
    /**
     * Private constructor: the class is used only through its static members.
     */
    private MTAReportUtil() {

    }

    /**
     * 初始化MTA SDK
     *
     */
    public static void initMtaConfig(Application application, String channelId, boolean isDebug) {
        Log.d(">> initMtaConfig:" + channelId);

        StatHybridHandler.init(application);

        StatConfig.setAppKey(application, APP_KEY);

        StatConfig.setInstallChannel(application, channelId);

        // 发送策略：应用启动时发送
        StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);

        StatConfig.setSendPeriodMinutes(10);

        StatConfig.setDebugEnable(isDebug);

        // 仅在非debug版本下开启崩溃信息上报
        StatCrashReporter crashReporter = StatCrashReporter.getStatCrashReporter(application);
        // All three crash switches follow !isDebug, so a debug build neither installs the Java and
        // native crash handlers nor reports instantly.
        crashReporter.setEnableInstantReporting(!isDebug);
        crashReporter.setJavaCrashHandlerStatus(!isDebug);
        crashReporter.setJniNativeCrashStatus(!isDebug);

        // Only logs what the reporter hands over; it adds nothing to the report itself.
        crashReporter.addCrashCallback(new StatCrashCallback() {
            @Override
            public void onJavaCrash(Thread thread, Throwable ex) {
                Log.d("onJavaCrash:" + ex);
            }
            @Override
            public void onJniNativeCrash(String tombstone) {
                Log.d("onJniNativeCrash:" + tombstone);
            }
        });


        // A user id of zero or less sets no custom user id, so statistics stay anonymous until
        // setUserid is called later.
        if(CommCache.getInstance().getUserInfo().getUserId()>0) {
            setUserid(application, CommCache.getInstance().getUserInfo().getUserId());
        }
        // 注册Activity生命周期回调，自动统计页面访问路径
        StatService.registerActivityLifecycleCallbacks(application);
    }

    private static void calledBeforeStat(boolean isDebug) {
    }
    /**
     * onResume, onPause and onStop forward to StatService and are meant to be called from the
     * matching lifecycle method of the same activity.
     */
    public static void onResume(Activity activity) {
        StatService.onResume(activity);
    }
    public static void onPause(Activity activity) {
        StatService.onPause(activity);
    }
    public static void onStop(Activity activity) {
        StatService.onStop(activity);
    }

    public static void trackEvent(Context context, String key) {
        StatService.trackCustomEvent(context, key);
    }

    /**
     * The int id is sent as its decimal string, for example 1234 becomes "1234".
     */
    public static void setUserid(Context context,int userid) {
        StatConfig.setCustomUserId(context, String.valueOf(userid));
    }

}
