// Stand-in for Tencent MTA analytics (com.tencent.stat, not served): the WebView reporting bridge; does nothing.
package com.tencent.stat.hybrid;

import android.content.Context;

public class StatHybridHandler {

    public static void init(Context context) {
    }
}
