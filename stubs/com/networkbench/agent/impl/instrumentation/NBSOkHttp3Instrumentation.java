// Stand-in for the Tingyun APM agent (com.networkbench.agent.impl.instrumentation, not served): its replacement for
// new OkHttpClient.Builder(), which returns a plain builder.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {

    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
