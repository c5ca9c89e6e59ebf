package com.velrarex.cos.config;

/**
 * Where the check server is: its base address, such as "https://check.example.com".
 */
public class CosConfig {
    private final String domain;

    public CosConfig(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
