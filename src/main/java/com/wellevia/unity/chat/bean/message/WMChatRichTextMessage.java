/*
 * Gson model of a rich-text card: image URL, click URL, title, description and isClickable. No
 * constructor is declared, so isClickable stays false unless it is set.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatRichTextMessage {

    @Expose
    @SerializedName("imgUrl")
    public String imgUrl;

    @Expose
    @SerializedName("clickUrl")
    public String clickUrl;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("desc")
    public String desc;

    @Expose
    @SerializedName("isClickable")
    public boolean isClickable;
}
