// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXImageMsg {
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailUuid() {
        return thumbnailUuid;
    }

    public void setThumbnailUuid(String thumbnailUuid) {
        this.thumbnailUuid = thumbnailUuid;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        this.thumbnailFileName = thumbnailFileName;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getBigImgUuid() {
        return bigImgUuid;
    }

    public void setBigImgUuid(String bigImgUuid) {
        this.bigImgUuid = bigImgUuid;
    }

    public String getBigImgFileName() {
        return bigImgFileName;
    }

    public void setBigImgFileName(String bigImgFileName) {
        this.bigImgFileName = bigImgFileName;
    }

    public int getBigImgWidth() {
        return bigImgWidth;
    }

    public void setBigImgWidth(int bigImgWidth) {
        this.bigImgWidth = bigImgWidth;
    }

    public int getBigImgHeight() {
        return bigImgHeight;
    }

    public void setBigImgHeight(int bigImgHeight) {
        this.bigImgHeight = bigImgHeight;
    }

    public String getOriginImgUuid() {
        return originImgUuid;
    }

    public void setOriginImgUuid(String originImgUuid) {
        this.originImgUuid = originImgUuid;
    }

    public String getOriginImgFileName() {
        return originImgFileName;
    }

    public void setOriginImgFileName(String originImgFileName) {
        this.originImgFileName = originImgFileName;
    }

    public int getOriginImgWidth() {
        return originImgWidth;
    }

    public void setOriginImgWidth(int originImgWidth) {
        this.originImgWidth = originImgWidth;
    }

    public int getOriginImgHeight() {
        return originImgHeight;
    }

    public void setOriginImgHeight(int originImgHeight) {
        this.originImgHeight = originImgHeight;
    }

    public int getOriginSize() {
        return originSize;
    }

    public void setOriginSize(int originSize) {
        this.originSize = originSize;
    }
}
