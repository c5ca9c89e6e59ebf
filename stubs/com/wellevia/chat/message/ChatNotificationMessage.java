// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

public class ChatNotificationMessage {
    private long msgId;
    private String msgSeq;
    private long msgTime;
    private String from;
    private boolean cancel;
    private int msgType;
    private ChatTextMsg textMsg;
    private ChatCustomMsg customMsg;
    private String eventMsg;
    private String ext;
    private boolean read;

    public long getMsgId() {
        return msgId;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public boolean isCancel() {
        return cancel;
    }

    public int getMsgType() {
        return msgType;
    }

    public ChatTextMsg getTextMsg() {
        return textMsg;
    }

    public ChatCustomMsg getCustomMsg() {
        return customMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getExt() {
        return ext;
    }

    public boolean isRead() {
        return read;
    }
}
