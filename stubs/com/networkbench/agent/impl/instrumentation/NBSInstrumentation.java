// Stand-in for the Tingyun APM agent (com.networkbench.agent.impl.instrumentation, not served): its wrapper around
// URL.openConnection(); the connection is handed back unchanged.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
