package com.velrarex.cos.config;

import com.velrarex.cos.util.CryptoUtil;

import java.util.Map;
import java.util.TreeMap;

public class RequestSigner {

    /**
     * Adds appId and timestamp to the map, then "sign": the HMAC of its pairs joined "k=v&k=v" in
     * key order, keyed with appKey.
     */
    public static void sign(Map<String, String> map, String appId, String appKey) {
        map.put("appId", appId);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (content.length() > 0) {
                content.append("&");
            }
            content.append(entry.getKey()).append("=").append(entry.getValue());
        }
        map.put("sign", CryptoUtil.sign(appKey, content.toString()));
    }
}
