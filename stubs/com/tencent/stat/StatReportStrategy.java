// Stand-in for Tencent MTA analytics (com.tencent.stat, not served): when reports are sent.
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
