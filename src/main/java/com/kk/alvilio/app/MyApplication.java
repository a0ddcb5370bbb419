package com.kk.alvilio.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.http.OkHttpUtils;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: sets up the request configuration and the HTTP client, and keeps the list of running
 * activities so that the app can be left or single screens closed from anywhere.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public static MyApplication getApplicationInstance() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ReleaseConfig.mApiConfig = new ApiConfig(this);
        OkHttpUtils.getInstance();
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Finishes every running activity.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    /**
     * Finishes every running activity of the given class.
     */
    public void killActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
