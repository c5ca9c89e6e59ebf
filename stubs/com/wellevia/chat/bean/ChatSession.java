// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

import com.wellevia.chat.message.ChatMessage;

public class ChatSession {
    private long sessionId;
    private String showName;
    private String to;
    private boolean top;
    private boolean notDisturb;
    private int type;
    private String appExt;
    private long updateTime;
    private long lastMsgId;
    private String lastMsgSeq;
    private ChatMessage lastMsg;
    private String draft;
    private long unreadCount;
    private boolean atAll;
    private boolean atMe;

    public long getSessionId() {
        return sessionId;
    }

    public String getShowName() {
        return showName;
    }

    public String getTo() {
        return to;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isNotDisturb() {
        return notDisturb;
    }

    public int getType() {
        return type;
    }

    public String getAppExt() {
        return appExt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public String getLastMsgSeq() {
        return lastMsgSeq;
    }

    public ChatMessage getLastMsg() {
        return lastMsg;
    }

    public String getDraft() {
        return draft;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public boolean isAtMe() {
        return atMe;
    }
}
