// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): the answer to a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
