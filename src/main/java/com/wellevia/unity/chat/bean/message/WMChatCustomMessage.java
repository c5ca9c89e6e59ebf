/*
 * Gson model that holds a single @Expose data string, which is not interpreted here.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatCustomMessage {
    @Expose
    @SerializedName("data")
    public String data;

    public WMChatCustomMessage(String data) {
        this.data = data;
    }
}
