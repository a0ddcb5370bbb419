package com.kk.alvilio.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work off the main thread on one shared pool.
 */
public class ThreadUtils {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(3);

    public static void excute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Runs runnable on the pool after delayMillis ms.
     */
    public static void schedule(Runnable runnable, int delayMillis) {
        EXECUTOR.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
