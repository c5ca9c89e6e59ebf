package com.velrarex.cos.check;

/**
 * The check config that the server hands out for one apiType and businessFolder.
 */
public class CheckConfig {
    private String appId;
    private String appSecret;
    private String imageBizId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getImageBizId() {
        return imageBizId;
    }

    public void setImageBizId(String imageBizId) {
        this.imageBizId = imageBizId;
    }
}
