/*
 * Holds a reply carrying temporary upload credentials and where to store the upload. The fields
 * have getters only, so nothing in this class changes them once they are set.
 */
package com.kk.alvilio.model.bean;

/**
 * 获取上传文件用的临时凭证
 * com.alvilio.baselibs.model.bean.GetSecurityTokenGsonBean extends this class.
 */
public class GetSecurityTokenGsonBean {

    private String TagCode;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    /**
     * The object key the upload is stored under.
     */
    private String savePath;

    public String getTagCode() {
        return TagCode;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * Returned as stored; it is null when the reply set no savePath.
     */
    public String getSavePath() {
        return savePath;
    }
}
