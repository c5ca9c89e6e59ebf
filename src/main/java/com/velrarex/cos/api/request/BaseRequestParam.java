package com.velrarex.cos.api.request;

/**
 * What the caller tells the client: the kind of check, its business folder, and the app's
 * credentials for the config request.
 */
public class BaseRequestParam {
    public static final int API_TYPE_IMAGE = 1;

    private final int apiType;
    private final String businessFolder;
    private final String appId;
    private final String appKey;

    public BaseRequestParam(int apiType, String businessFolder, String appId, String appKey) {
        this.apiType = apiType;
        this.businessFolder = businessFolder;
        this.appId = appId;
        this.appKey = appKey;
    }

    public int getApiType() {
        return apiType;
    }

    public String getBusinessFolder() {
        return businessFolder;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
