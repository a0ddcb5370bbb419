// Stand-in for Tencent MTA analytics (com.tencent.stat, not served): told about a crash the reporter caught.
package com.tencent.stat;

public interface StatCrashCallback {

    void onJavaCrash(Thread thread, Throwable ex);

    void onJniNativeCrash(String tombstone);
}
