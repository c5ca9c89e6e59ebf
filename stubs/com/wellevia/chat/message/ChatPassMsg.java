// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatPassMsg {
    private byte[] data;

    public ChatPassMsg(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
