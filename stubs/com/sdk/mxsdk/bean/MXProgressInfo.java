// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): the progress of a download.
package com.sdk.mxsdk.bean;

public class MXProgressInfo {
    private final int currentSize;
    private final int totalSize;

    public MXProgressInfo(int currentSize, int totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
