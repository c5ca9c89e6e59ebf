// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXFileMsg {
    private String path;
    private String name;
    private String uuid;
    private String fileName;
    private int size;

    public MXFileMsg(String path, String name) {
        this.path = path;
        this.name = name;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
