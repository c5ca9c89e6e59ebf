// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): the delivery answer to a send, naming the message.
package com.sdk.mxsdk.bean;

public class MXMessageCallbackResult {
    private final String clientMsgId;
    private final long msgId;

    public MXMessageCallbackResult(String clientMsgId, long msgId) {
        this.clientMsgId = clientMsgId;
        this.msgId = msgId;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public long getMsgId() {
        return msgId;
    }

    @Override
    public String toString() {
        return "MXMessageCallbackResult{clientMsgId=" + clientMsgId + ", msgId=" + msgId + "}";
    }
}
