/*
 * Gson model that wraps a single @Expose data string, set by its only constructor.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatPassMessage {
    @Expose
    @SerializedName("data")
    public String data;

    public WMChatPassMessage(String data) {
        this.data = data;
    }
}
