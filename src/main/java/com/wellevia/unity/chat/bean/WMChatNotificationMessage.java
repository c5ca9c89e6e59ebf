/*
 * Converts chat notification messages from the chat SDK into a flat bean that can be serialized to
 * JSON, and turns lists of them into one JSON string. The static list method goes through the
 * input and builds one instance per non-null element with the copying constructor. It logs each
 * source and copy at debug level, then serializes the collected list with GsonUtil. The nested
 * text and custom payloads are rewrapped in their own bean types, and the custom payload is
 * Base64-encoded along the way.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.message.ChatNotificationMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.bean.message.WMChatCustomMessage;
import com.wellevia.unity.chat.bean.message.WMChatTextMessage;
import com.wellevia.unity.chat.util.Base64Util;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WMChatNotificationMessage {
    @SerializedName("msgId")
    @Expose
    public long msgId;
    @SerializedName("msgSeq")
    @Expose
    public String msgSeq;
    @SerializedName("msgTime")
    @Expose
    public long msgTime;
    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("isCancel")
    @Expose
    public boolean isCancel;
    @SerializedName("msgType")
    @Expose
    public int msgType;
    @SerializedName("textMsg")
    @Expose
    public WMChatTextMessage textMsg;
    @SerializedName("customMsg")
    @Expose
    public WMChatCustomMessage customMsg;
    @SerializedName("eventMsg")
    @Expose
    public String eventMsg;
    @SerializedName("ext")
    @Expose
    public String ext;
    @SerializedName("isRead")
    @Expose
    public boolean isRead;

    /**
     * Returns an empty string, not a JSON array, when the list is null or empty. Null elements are
     * logged and skipped, so three inputs with one null give a two-element array.
     */
    public static String toWMChatMessageListJson(List<ChatNotificationMessage> chatNotificationMessages) {
        String wmChatMessagesJson = "";
        if (chatNotificationMessages != null && chatNotificationMessages.size() > 0) {
            List<WMChatNotificationMessage> wmChatNotificationMessages = new ArrayList<>(chatNotificationMessages.size());
            for (ChatNotificationMessage chatNotificationMessage : chatNotificationMessages) {
                if (chatNotificationMessage != null) {
                    LogUtil.d("chatNotificationMessage=" + GsonUtil.getJsonString(chatNotificationMessage));
                    WMChatNotificationMessage wmChatNotificationMessage = new WMChatNotificationMessage(chatNotificationMessage);
                    LogUtil.d("wmChatNotificationMessage=" + GsonUtil.getJsonString(wmChatNotificationMessage));
                    wmChatNotificationMessages.add(wmChatNotificationMessage);
                } else {
                    LogUtil.e("chatNotificationMessages null!");
                }
            }
            wmChatMessagesJson = GsonUtil.getJsonString(wmChatNotificationMessages);
        } else {
            LogUtil.e("chatNotificationMessages null!");
        }
        return wmChatMessagesJson;
    }


    /**
     * With a null argument every field keeps its default (0, null, false), and only a debug line
     * is logged.
     */
    public WMChatNotificationMessage(ChatNotificationMessage chatNotificationMessage) {
        if (chatNotificationMessage == null) {
            LogUtil.d("chatNotificationMessage null.");
            return;
        }
        this.msgId = chatNotificationMessage.getMsgId();
        this.msgSeq = chatNotificationMessage.getMsgSeq();
        this.msgTime = chatNotificationMessage.getMsgTime();
        this.from = chatNotificationMessage.getFrom();
        this.isCancel = chatNotificationMessage.isCancel();
        this.msgType = chatNotificationMessage.getMsgType();
        // textMsg and customMsg are built only when the source carries them, so a message of one
        // kind leaves the other field null.
        if (chatNotificationMessage.getTextMsg() != null) {
            this.textMsg = new WMChatTextMessage(chatNotificationMessage.getTextMsg().getText());
        }
        if (chatNotificationMessage.getCustomMsg() != null) {
            // The custom payload's data goes through Base64Util.encode before it is wrapped, so
            // the bean holds the encoded form, not the raw data.
            this.customMsg = new WMChatCustomMessage(Base64Util.encode(chatNotificationMessage.getCustomMsg().getData()));
        }
        this.eventMsg = chatNotificationMessage.getEventMsg();
        this.ext = chatNotificationMessage.getExt();
        this.isRead = chatNotificationMessage.isRead();
    }
}
