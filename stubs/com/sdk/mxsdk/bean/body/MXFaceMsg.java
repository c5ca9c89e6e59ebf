// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXFaceMsg {
    private int index;
    private byte[] data;

    public MXFaceMsg(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
