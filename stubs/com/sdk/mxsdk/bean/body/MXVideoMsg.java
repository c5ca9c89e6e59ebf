// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXVideoMsg {
    private String videoPath;
    private String snapshotPath;
    private String videoUuid;
    private String videoFileName;
    private int videoSize;
    private String videoType;
    private int duration;
    private String snapshotUuid;
    private String snapshotFileName;
    private int snapshotWidth;
    private int snapshotHeight;
    private int snapshotSize;

    public MXVideoMsg(String videoPath, String snapshotPath, String videoType, int duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.videoType = videoType;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getVideoUuid() {
        return videoUuid;
    }

    public void setVideoUuid(String videoUuid) {
        this.videoUuid = videoUuid;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getDuration() {
        return duration;
    }

    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public String getSnapshotFileName() {
        return snapshotFileName;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public int getSnapshotSize() {
        return snapshotSize;
    }
}
