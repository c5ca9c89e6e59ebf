package com.velrarex.cos.bean.as;

/**
 * The server's answer for one image: its name, the suggestion ("pass" or "block") and why.
 */
public class AsImageResult {
    private String name;
    private String suggestion;
    private String reason;

    public String getName() {
        return name;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getReason() {
        return reason;
    }
}
