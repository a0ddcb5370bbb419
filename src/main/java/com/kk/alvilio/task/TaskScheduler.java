package com.kk.alvilio.task;

import android.os.Handler;
import android.os.Looper;

public class TaskScheduler {

    /**
     * Runs runnable on the main thread after delayMillis ms.
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
