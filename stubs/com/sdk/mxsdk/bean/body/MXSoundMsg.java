// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXSoundMsg {
    private int duration;
    private String path;
    private String uuid;
    private String fileName;
    private byte[] data;
    private String attachText;
    private String format;
    private int size;

    public MXSoundMsg(int duration, byte[] data, String path, String attachText, String format) {
        this.duration = duration;
        this.data = data;
        this.path = path;
        this.attachText = attachText;
        this.format = format;
    }

    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getData() {
        return data;
    }

    public String getAttachText() {
        return attachText;
    }

    public String getFormat() {
        return format;
    }

    public int getSize() {
        return size;
    }
}
