// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatSoundMsg {
    private int duration;
    private String path;
    private String uuid;
    private String fileName;
    private byte[] data;
    private String attachText;
    private String format;
    private int size;

    public ChatSoundMsg(String path, int duration, byte[] data, String attachText) {
        this.path = path;
        this.duration = duration;
        this.data = data;
        this.attachText = attachText;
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
