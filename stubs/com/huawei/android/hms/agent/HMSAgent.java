// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, distributed as source, not served):
// connecting to the HMS service. There is no HMS service here, so a connect always reports a failure.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public final class HMSAgent {

    /** The result code a connect reports when the HMS service is not on the device. */
    public static final int CONNECT_UNAVAILABLE = -1;

    private HMSAgent() {
    }

    /** Connects to the HMS service and reports the result code to the handler on the main thread. */
    public static void connect(Activity activity, final ConnectHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onConnect(CONNECT_UNAVAILABLE);
                }
            }
        });
    }
}
