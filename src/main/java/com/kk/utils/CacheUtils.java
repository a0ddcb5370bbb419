package com.kk.utils;

import android.content.Context;

import com.kk.alvilio.config.CommCache;

import org.json.JSONObject;

public class CacheUtils {

    /**
     * Drops the config held in memory and loads it again from the server, so a new session starts
     * from the current server config.
     */
    public static void refresh(Context context) {
        CommCache.saveConfigInfo(null);
        CommCache.getConfigInfo(context, new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject configJson) {
                // getConfigInfo stores the answer itself.
            }
        });
    }
}
