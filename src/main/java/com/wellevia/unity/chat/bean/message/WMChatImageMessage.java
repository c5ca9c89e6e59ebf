/*
 * Gson model of an image message in three versions, big, origin and thumbnail, each with its own
 * file name, uuid, width and height. Only the origin version also has a size, and path is shared
 * by all three. With no constructor declared, the class has Java's default one, so Gson or the
 * caller fills the fields, and any field left unset stays null or 0.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatImageMessage {
    @Expose
    @SerializedName("bigImgFileName")
    public String bigImgFileName;
    @Expose
    @SerializedName("bigImgHeight")
    public int bigImgHeight;
    @Expose
    @SerializedName("bigImgUuid")
    public String bigImgUuid;
    @Expose
    @SerializedName("bigImgWidth")
    public int bigImgWidth;
    @Expose
    @SerializedName("originImgFileName")
    public String originImgFileName;
    @Expose
    @SerializedName("originImgHeight")
    public int originImgHeight;
    @Expose
    @SerializedName("originImgUuid")
    public String originImgUuid;
    @Expose
    @SerializedName("originImgWidth")
    public int originImgWidth;
    @Expose
    @SerializedName("originSize")
    public int originSize;
    @Expose
    @SerializedName("path")
    public String path;
    @Expose
    @SerializedName("thumbnailFileName")
    public String thumbnailFileName;
    @Expose
    @SerializedName("thumbnailHeight")
    public int thumbnailHeight;
    @Expose
    @SerializedName("thumbnailUuid")
    public String thumbnailUuid;
    @Expose
    @SerializedName("thumbnailWidth")
    public int thumbnailWidth;
}
