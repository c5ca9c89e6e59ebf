/*
 * Gson model of a file message: path, name, uuid, fileName and an int size, all @Expose. The
 * constructor sets every field in declaration order, so a complete object can be built without
 * Gson.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatFileMessage {
    @Expose
    @SerializedName("path")
    public String path;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("fileName")
    public String fileName;

    @Expose
    @SerializedName("size")
    public int size;

    public WMChatFileMessage(String path, String name, String uuid, String fileName, int size) {
        this.path = path;
        this.name = name;
        this.uuid = uuid;
        this.fileName = fileName;
        this.size = size;
    }
}
