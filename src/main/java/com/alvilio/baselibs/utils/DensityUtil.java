package com.alvilio.baselibs.utils;

import android.content.Context;

import com.kk.alvilio.utils.Util;

public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel (see Util.dip2px).
     */
    public static int dip2px(Context context, int dpValue) {
        return Util.dip2px(context, dpValue);
    }
}
