// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXCustomMsg {
    private byte[] data;

    public MXCustomMsg(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
