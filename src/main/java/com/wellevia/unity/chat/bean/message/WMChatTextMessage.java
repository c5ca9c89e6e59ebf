/*
 * Gson model that wraps one @Expose text string, set through its only constructor.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatTextMessage {
    @Expose
    @SerializedName("text")
    public String text;

    public WMChatTextMessage(String text) {
        this.text = text;
    }
}
