package com.velrarex.cos.util;

import com.velrarex.cos.api.request.BaseRequestParam;

public class CheckUtil {

    public static String getConfigKey(int apiType, String businessFolder) {
        return apiType + "_" + businessFolder;
    }

    /**
     * The server's word for the kind of object checked; null for an apiType it doesn't know.
     */
    public static String getObjectType(int apiType) {
        return apiType == BaseRequestParam.API_TYPE_IMAGE ? "image" : null;
    }

    public static String getCheckUrl(String domain) {
        return domain + "/cos/check";
    }
}
