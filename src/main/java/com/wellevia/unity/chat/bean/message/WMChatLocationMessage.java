/*
 * Gson model of a location message: a description plus longitude and latitude, all held as
 * strings, so no numeric parsing or range check happens here.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatLocationMessage {
    @Expose
    @SerializedName("desc")
    public String desc;

    @Expose
    @SerializedName("longitude")
    public String longitude;

    @Expose
    @SerializedName("latitude")
    public String latitude;

    public WMChatLocationMessage(String desc, String longitude, String latitude) {
        this.desc = desc;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
