/*
 * Maps chat SDK online-status records to a two-field bean holding a user id and an online flag,
 * and turns lists of them into one JSON string. The static method copies each non-null record
 * through the constructor and logs the source and copy at debug level. It then serializes the
 * collected list with GsonUtil.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChatUserOnlineStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WMChatUserOnlineStatus {
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("isOnline")
    @Expose
    private boolean isOnline;

    /**
     * Null or empty input logs an error and returns an empty string. Null elements are skipped, so
     * a list of two statuses and one null serializes as a two-element array.
     */
    public static String toWMChatUserOnlineStatusJson(List<ChatUserOnlineStatus> chatUserOnlineStatusList) {
        String wmChatUserOnlineStatusListJson = "";
        if (chatUserOnlineStatusList != null && chatUserOnlineStatusList.size() > 0) {
            List<WMChatUserOnlineStatus> wmChatUserOnlineStatusList = new ArrayList<>(chatUserOnlineStatusList.size());
            for (ChatUserOnlineStatus chatUserOnlineStatus : chatUserOnlineStatusList) {
                if (chatUserOnlineStatus != null) {
                    LogUtil.d("chatUserOnlineStatus=" + GsonUtil.getJsonString(chatUserOnlineStatus));
                    WMChatUserOnlineStatus wmChatUserOnlineStatus = new WMChatUserOnlineStatus(chatUserOnlineStatus);
                    LogUtil.d("wmChatUserOnlineStatus=" + GsonUtil.getJsonString(wmChatUserOnlineStatus));
                    wmChatUserOnlineStatusList.add(wmChatUserOnlineStatus);
                } else {
                    LogUtil.e("chatUserOnlineStatus null!");
                }
            }
            wmChatUserOnlineStatusListJson = GsonUtil.getJsonString(wmChatUserOnlineStatusList);
        } else {
            LogUtil.e("chatUserOnlineStatusList null!");
        }
        return wmChatUserOnlineStatusListJson;
    }


    /**
     * A null record logs an error and leaves uid null and isOnline false.
     */
    public WMChatUserOnlineStatus(ChatUserOnlineStatus chatUserOnlineStatus) {
        if (chatUserOnlineStatus == null) {
            LogUtil.e("chatUserOnlineStatus null!");
            return;
        }
        this.uid = chatUserOnlineStatus.getUid();
        this.isOnline = chatUserOnlineStatus.isOnline();
    }
}
