// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatCustomMsg {
    private byte[] data;

    public ChatCustomMsg(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
