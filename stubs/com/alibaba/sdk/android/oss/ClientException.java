// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): a local failure (I/O, no network, unreadable file).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(Throwable cause) {
        super(cause);
    }
}
