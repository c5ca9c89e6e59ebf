// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXTextMsg {
    private String text;

    public MXTextMsg(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
