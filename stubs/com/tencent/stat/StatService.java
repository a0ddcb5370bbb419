// Stand-in for Tencent MTA analytics (com.tencent.stat, not served): the event and page reporting calls. Nothing is sent
// anywhere, so they do nothing.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void trackCustomEvent(Context context, String eventId, String... args) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onStop(Context context) {
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
