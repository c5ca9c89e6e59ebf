// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.message;

import java.util.List;
import java.util.UUID;

public class ChatMessage {
    private String clientMsgId;
    private long msgId;
    private String msgSeq;
    private long msgTime;
    private String from;
    private String to;
    private String gid;
    private List<String> atUserList;
    private ChatTextMsg textMsg;
    private ChatFaceMsg faceMsg;
    private ChatImageMsg imageMsg;
    private ChatLocationMsg locationMsg;
    private ChatSoundMsg soundMsg;
    private ChatVideoMsg videoMsg;
    private ChatFileMsg fileMsg;
    private ChatPassMsg passMsg;
    private ChatCustomMsg customMsg;
    private String eventMsg;
    private String gameExt;
    private int sendStatus;
    private int msgType;
    private int type;
    private boolean fromMe;
    private boolean cancel;
    private boolean atAll;
    private boolean atMe;
    private boolean read;
    private String localExt;
    private boolean auditFailed;
    private String logInfo;

    /**
     * A new outgoing message of msgType holding body, as WMChatSDK's factory builds it.
     */
    public ChatMessage(int msgType, Object body) {
        this.msgType = msgType;
        this.clientMsgId = UUID.randomUUID().toString();
        this.msgTime = System.currentTimeMillis();
        this.fromMe = true;
        if (body instanceof ChatTextMsg) {
            textMsg = (ChatTextMsg) body;
        } else if (body instanceof ChatFaceMsg) {
            faceMsg = (ChatFaceMsg) body;
        } else if (body instanceof ChatImageMsg) {
            imageMsg = (ChatImageMsg) body;
        } else if (body instanceof ChatLocationMsg) {
            locationMsg = (ChatLocationMsg) body;
        } else if (body instanceof ChatSoundMsg) {
            soundMsg = (ChatSoundMsg) body;
        } else if (body instanceof ChatVideoMsg) {
            videoMsg = (ChatVideoMsg) body;
        } else if (body instanceof ChatFileMsg) {
            fileMsg = (ChatFileMsg) body;
        } else if (body instanceof ChatPassMsg) {
            passMsg = (ChatPassMsg) body;
        } else if (body instanceof ChatCustomMsg) {
            customMsg = (ChatCustomMsg) body;
        }
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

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

    public String getTo() {
        return to;
    }

    public String getGid() {
        return gid;
    }

    public List<String> getAtUserList() {
        return atUserList;
    }

    public ChatTextMsg getTextMsg() {
        return textMsg;
    }

    public ChatFaceMsg getFaceMsg() {
        return faceMsg;
    }

    public ChatImageMsg getImageMsg() {
        return imageMsg;
    }

    public ChatLocationMsg getLocationMsg() {
        return locationMsg;
    }

    public ChatSoundMsg getSoundMsg() {
        return soundMsg;
    }

    public ChatVideoMsg getVideoMsg() {
        return videoMsg;
    }

    public ChatFileMsg getFileMsg() {
        return fileMsg;
    }

    public ChatPassMsg getPassMsg() {
        return passMsg;
    }

    public ChatCustomMsg getCustomMsg() {
        return customMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getGameExt() {
        return gameExt;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getType() {
        return type;
    }

    public boolean isFromMe() {
        return fromMe;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public boolean isRead() {
        return read;
    }

    public String getLocalExt() {
        return localExt;
    }

    public boolean isAuditFailed() {
        return auditFailed;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }
}
