// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class ChatUserOnlineStatus {
    private String uid;
    private boolean online;

    public String getUid() {
        return uid;
    }

    public boolean isOnline() {
        return online;
    }
}
