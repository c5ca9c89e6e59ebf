/*
 * Gson model of a video message: the video's uuid, type, file name, path, int size and duration,
 * plus the uuid, file name, path, width, height and size of its snapshot. No constructor is
 * declared, so fields that are not set, or keys missing from the JSON, leave null or 0.
 */
package com.wellevia.unity.chat.bean.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WMChatVideoMessage {
    @Expose
    @SerializedName("videoUuid")
    public String videoUuid;

    @Expose
    @SerializedName("videoType")
    public String videoType;

    @Expose
    @SerializedName("videoFileName")
    public String videoFileName;

    @Expose
    @SerializedName("videoPath")
    public String videoPath;

    @Expose
    @SerializedName("videoSize")
    public int videoSize;

    @Expose
    @SerializedName("duration")
    public int duration;

    @Expose
    @SerializedName("snapshotUuid")
    public String snapshotUuid;

    @Expose
    @SerializedName("snapshotFileName")
    public String snapshotFileName;

    @Expose
    @SerializedName("snapshotPath")
    public String snapshotPath;

    @Expose
    @SerializedName("snapshotWidth")
    public int snapshotWidth;

    @Expose
    @SerializedName("snapshotHeight")
    public int snapshotHeight;

    @Expose
    @SerializedName("snapshotSize")
    public int snapshotSize;
}
