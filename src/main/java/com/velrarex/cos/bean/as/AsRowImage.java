package com.velrarex.cos.bean.as;

/**
 * An image as the app gives it: by URL, by file path or as bytes, under a unique name.
 */
public class AsRowImage {
    public String uniFileName;
    public String fileUrl;
    public String filePath;
    public byte[] bytes;

    @Override
    public String toString() {
        return "AsRowImage{uniFileName=" + uniFileName + ", fileUrl=" + fileUrl + ", filePath=" + filePath
                + ", bytes=" + (bytes == null ? "null" : bytes.length + " bytes") + "}";
    }
}
