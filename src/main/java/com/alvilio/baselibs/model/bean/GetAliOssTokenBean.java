/*
 * Carries the temporary credentials for an Alibaba Cloud OSS upload: a code string and a data
 * object with the access key pair, security token, endpoint, bucket and target object key. Every
 * field has only a getter, so the values are set when the reply is parsed.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 阿里云OSS上传用的临时凭证
 */
public class GetAliOssTokenBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * The endpoint and bucketName together pick where the object named by savePath is written.
         */
        private String endpoint;
        private String bucketName;
        /**
         * The object key the upload is stored under.
         */
        private String savePath;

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

        public String getSavePath() {
            return savePath;
        }
    }
}
