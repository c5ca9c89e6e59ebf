package com.velrarex.cos.config;

import com.velrarex.cos.check.CheckConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the check configs loaded from the server, by config key, and the CosConfig that points
 * the client at its server.
 */
public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();

    private final Map<String, CheckConfig> configs = new ConcurrentHashMap<>();
    private volatile CosConfig cosConfig;

    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public CheckConfig getConfig(String key) {
        return configs.get(key);
    }

    public void putConfig(String key, CheckConfig config) {
        configs.put(key, config);
    }

    public CosConfig getCosConfig() {
        return cosConfig;
    }

    public void setCosConfig(CosConfig cosConfig) {
        this.cosConfig = cosConfig;
    }
}
