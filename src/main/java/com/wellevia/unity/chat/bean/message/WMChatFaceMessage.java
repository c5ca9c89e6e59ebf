/*
 * Gson model of a face message: an int index and a data string, both @Expose, so GsonUtil.fromJson
 * reads them.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatFaceMessage {

    @Expose
    @SerializedName("index")
    public int index;

    @Expose
    @SerializedName("data")
    public String data;

    public WMChatFaceMessage(int index, String data) {
        this.index = index;
        this.data = data;
    }
}
