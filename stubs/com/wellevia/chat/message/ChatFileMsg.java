// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatFileMsg {
    private String path;
    private String name;
    private String uuid;
    private String fileName;
    private int size;

    public ChatFileMsg(String path, String name, String fileName, int size) {
        this.path = path;
        this.name = name;
        this.fileName = fileName;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSize() {
        return size;
    }
}
