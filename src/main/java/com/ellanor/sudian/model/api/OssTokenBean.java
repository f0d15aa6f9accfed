/*
 * Carries a temporary upload credential set of key id, key secret and security token, plus the
 * bucket name and endpoint that uploads go to. Every exposed field is read-only here, so
 * deserialization or reflection fills them.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * OSS 上传临时凭证 (/upload/getOssStsToken)
 */
public class OssTokenBean implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;//过期时间
    private String bucketName;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
