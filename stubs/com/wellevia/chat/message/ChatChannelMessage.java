// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads. A channel message is a chat message with its channel id.
package com.wellevia.chat.message;

public class ChatChannelMessage extends ChatMessage {
    private String cid;

    public ChatChannelMessage(int msgType, Object body) {
        super(msgType, body);
    }

    public String getCid() {
        return cid;
    }
}
