/*
 * Flattens chat SDK sessions into a bean that can be serialized to JSON, and turns lists of them
 * into one JSON string. The static method copies each non-null session through the constructor and
 * logs the source and copy at debug level. It then serializes the list with GsonUtil. The
 * session's last message is converted through WMChatMessage, so it nests as a bean of its own.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChatSession;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WMChatSession {
    @SerializedName("sessionId")
    @Expose
    private long sessionId;
    @SerializedName("showName")
    @Expose
    private String showName;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("isTop")
    @Expose
    private boolean isTop;
    @SerializedName("notDisturb")
    @Expose
    private boolean notDisturb;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("appExt")
    @Expose
    private String appExt;
    @SerializedName("updateTime")
    @Expose
    private long updateTime;
    @SerializedName("lastMsgId")
    @Expose
    private long lastMsgId;
    @SerializedName("lastMsgSeq")
    @Expose
    private String lastMsgSeq;
    @SerializedName("lastMsg")
    @Expose
    private WMChatMessage lastMsg;
    @SerializedName("draft")
    @Expose
    private String draft;
    @SerializedName("unreadCount")
    @Expose
    private long unreadCount;
    @SerializedName("atAll")
    @Expose
    private boolean atAll;
    @SerializedName("atMe")
    @Expose
    private boolean atMe;

    /**
     * Null or empty input logs an error and returns an empty string. Null elements are logged and
     * dropped, so [s1, null, s2] gives a two-element JSON array.
     */
    public static String toWMChatSessionJson(List<ChatSession> chatSessions) {
        String wmChatSessionsJson = "";
        if (chatSessions != null && chatSessions.size() > 0) {
            List<WMChatSession> wmChatSessions = new ArrayList<>(chatSessions.size());
            for (ChatSession chatSession : chatSessions) {
                if (chatSession != null) {
                    LogUtil.d("chatSession=" + GsonUtil.getJsonString(chatSession));
                    WMChatSession wmChatSession = new WMChatSession(chatSession);
                    LogUtil.d("wmChatSession=" + GsonUtil.getJsonString(wmChatSession));
                    wmChatSessions.add(wmChatSession);
                } else {
                    LogUtil.e("chatSession null!");
                }
            }
            wmChatSessionsJson = GsonUtil.getJsonString(wmChatSessions);
        } else {
            LogUtil.e("chatSessions null!");
        }
        return wmChatSessionsJson;
    }


    /**
     * With a null session every field keeps its default (0, null, false), and an error is logged.
     */
    public WMChatSession(ChatSession chatSession) {
        if (chatSession == null) {
            LogUtil.e("chatSession null!");
            return;
        }
        this.sessionId = chatSession.getSessionId();
        this.showName = chatSession.getShowName();
        this.to = chatSession.getTo();
        this.isTop = chatSession.isTop();
        this.notDisturb = chatSession.isNotDisturb();
        this.type = chatSession.getType();
        this.appExt = chatSession.getAppExt();
        this.updateTime = chatSession.getUpdateTime();
        this.lastMsgId = chatSession.getLastMsgId();
        this.lastMsgSeq = chatSession.getLastMsgSeq();
        // lastMsg is built whenever the session is non-null, whatever getLastMsg returns, so its
        // contents depend on what the WMChatMessage constructor makes of that value.
        this.lastMsg = new WMChatMessage(chatSession.getLastMsg());
        this.draft = chatSession.getDraft();
        this.unreadCount = chatSession.getUnreadCount();
        this.atAll = chatSession.isAtAll();
        this.atMe = chatSession.isAtMe();
    }
}
