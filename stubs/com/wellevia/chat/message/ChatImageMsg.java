// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatImageMsg {
    private String path;
    private String thumbnailUuid;
    private String thumbnailFileName;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private String bigImgUuid;
    private String bigImgFileName;
    private int bigImgWidth;
    private int bigImgHeight;
    private String originImgUuid;
    private String originImgFileName;
    private int originImgWidth;
    private int originImgHeight;
    private int originSize;

    public ChatImageMsg(String path, String originImgFileName, int originSize) {
        this.path = path;
        this.originImgFileName = originImgFileName;
        this.originSize = originSize;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailUuid() {
        return thumbnailUuid;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getBigImgUuid() {
        return bigImgUuid;
    }

    public String getBigImgFileName() {
        return bigImgFileName;
    }

    public int getBigImgWidth() {
        return bigImgWidth;
    }

    public int getBigImgHeight() {
        return bigImgHeight;
    }

    public String getOriginImgUuid() {
        return originImgUuid;
    }

    public String getOriginImgFileName() {
        return originImgFileName;
    }

    public int getOriginImgWidth() {
        return originImgWidth;
    }

    public int getOriginImgHeight() {
        return originImgHeight;
    }

    public int getOriginSize() {
        return originSize;
    }
}
