/*
 * Gson model of an audio chat message: its duration, format, file path, uuid, file name, int size,
 * a data string and attached text. Every field is @Expose, so GsonUtil.fromJson, which skips
 * fields without that annotation, reads all of them.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatAudioMessage {
    @Expose
    @SerializedName("duration")
    public int duration;

    @Expose
    @SerializedName("format")
    public String format;

    @Expose
    @SerializedName("path")
    public String path;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("fileName")
    public String fileName;

    @Expose
    @SerializedName("size")
    public int size;

    @Expose
    @SerializedName("data")
    public String data;

    @Expose
    @SerializedName("attachText")
    public String attachText;

    /**
     * The argument order differs from the field order: format and size come last, after
     * attachText.
     */
    public WMChatAudioMessage(int duration, String path, String uuid, String fileName, String data, String attachText,
                              String format, int size) {
        this.duration = duration;
        this.path = path;
        this.uuid = uuid;
        this.fileName = fileName;
        this.data = data;
        this.attachText = attachText;
        this.format = format;
        this.size = size;
    }
}
