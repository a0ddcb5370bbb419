package com.alvilio.baselibs.utils;

import android.content.Context;

import com.kk.alvilio.utils.Util;

public class NetUtils {

    /**
     * 0 none, 1 Wi-Fi, 2 mobile (the values of Util.NET_TYPE_*).
     */
    public static int getNetworkState(Context context) {
        return Util.getNetWorkState(context);
    }
}
