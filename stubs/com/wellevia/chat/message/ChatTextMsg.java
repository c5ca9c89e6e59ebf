// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatTextMsg {
    private String text;

    public ChatTextMsg(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
