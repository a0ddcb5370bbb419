// Stand-in for the Tingyun APM agent (com.networkbench.agent.impl.instrumentation, not served): click tracing hooks.
// Nothing is recorded, so they do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
