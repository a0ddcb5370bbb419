// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): temporary (STS) credentials handed out by
// the app's server. The stand-in client signs nothing, so they are only kept.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
