/*
 * Passes clipboard copies on to Util.copy, which takes the two arguments in reverse order.
 */
package com.alvilio.baselibs.utils;

import android.content.Context;

import com.kk.alvilio.utils.Util;

public class CopyBoard {

    /**
     * Puts content on the clipboard.
     */
    public static void copy(String content, Context context) {
        Util.copy(context, content);
    }
}
