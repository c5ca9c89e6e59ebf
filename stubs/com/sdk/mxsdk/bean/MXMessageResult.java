// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): the immediate answer to a send, naming the message.
package com.sdk.mxsdk.bean;

public class MXMessageResult {
    private final String clientMsgId;
    private final long msgTime;

    public MXMessageResult(String clientMsgId, long msgTime) {
        this.clientMsgId = clientMsgId;
        this.msgTime = msgTime;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }
}
