/*
 * Converts chat channel records from the chat library into a flat object whose fields carry fixed
 * JSON keys, and turns a list of them into one JSON string. The static converter builds one object
 * per non-null record through the constructor, which copies each field, then hands the whole list
 * to GsonUtil. Each record and its converted form are also logged at debug level along the way.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChatChannelInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * channel info
 */
public class WMChatChannel {

    @Expose
    @SerializedName("cid")
    private String cid;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("isSilence")
    private boolean isSilence;

    @Expose
    @SerializedName("isTemp")
    private boolean isTemp;

    @Expose
    @SerializedName("needHistoryMessage")
    private boolean needHistoryMessage;

    @Expose
    @SerializedName("maxHistoryMessageCount")
    private int maxHistoryMessageCount;

    @Expose
    @SerializedName("maxHistoryMessageHour")
    private int maxHistoryMessageHour;

    @Expose
    @SerializedName("unreadCount")
    private int unreadCount;

    @Expose
    @SerializedName("updateTime")
    private long updateTime;

    @Expose
    @SerializedName("appExt")
    private String appExt;


    /**
     * Copies every field from the source record; on null it logs and returns early, leaving the
     * strings null, the flags false and the numbers zero.
     */
    public WMChatChannel(ChatChannelInfo chatChannelInfo) {
        if (chatChannelInfo == null) {
            LogUtil.e("chatChannelInfo null!");
            return;
        }
        this.cid = chatChannelInfo.getCid();
        this.name = chatChannelInfo.getName();
        this.isSilence = chatChannelInfo.isSilence();
        this.isTemp = chatChannelInfo.isTemp();
        this.needHistoryMessage = chatChannelInfo.isNeedHistoryMessage();
        this.maxHistoryMessageCount = chatChannelInfo.getMaxHistoryMessageCount();
        this.maxHistoryMessageHour = chatChannelInfo.getMaxHistoryMessageHour();
        this.unreadCount = chatChannelInfo.getUnreadCount();
        this.updateTime = chatChannelInfo.getUpdateTime();
        this.appExt = chatChannelInfo.getAppExt();
    }

    /**
     * Returns an empty string, not an empty JSON array, for a null or empty list, so callers must
     * treat both as no channels.
     */
    public static String toWMChatChannelJson(List<ChatChannelInfo> chatChannelInfoList) {
        if (chatChannelInfoList == null || chatChannelInfoList.size() < 1) {
            LogUtil.e("channelList null!");
            return "";
        }

        // Sized to the input even though null entries are skipped, so a list of three with one
        // null yields a JSON array of two, and an all-null list yields an empty array.
        List<WMChatChannel> wmChatChannelList = new ArrayList<>(chatChannelInfoList.size());
        for (ChatChannelInfo chatChannelInfo : chatChannelInfoList) {
            if (chatChannelInfo != null) {
                LogUtil.d("chatChannelInfo=" + GsonUtil.getJsonString(chatChannelInfo));
                WMChatChannel wmChatChannel = new WMChatChannel(chatChannelInfo);
                LogUtil.d("wmChatChannel=" + GsonUtil.getJsonString(wmChatChannel));
                wmChatChannelList.add(wmChatChannel);
            } else {
                LogUtil.e("chatChannelInfo null!");
            }
        }
        return GsonUtil.getJsonString(wmChatChannelList);
    }
}
