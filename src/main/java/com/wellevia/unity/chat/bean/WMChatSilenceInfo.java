/*
 * Converts per-role silence records from the chat SDK into beans that can be serialized to JSON,
 * and turns lists of them into one JSON string. Each WMChatSilenceInfo holds a role id and a list
 * of nested WMChatSilenceDetailInfo entries, one for each source silence entry. The static method
 * copies each non-null record through the constructor, which in turn builds the detail entries. It
 * logs both forms at debug level and serializes the list with GsonUtil.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChatSilenceInfo;
import com.wellevia.chat.bean.ChatUserSilence;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WMChatSilenceInfo {
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("detailList")
    @Expose
    private List<WMChatSilenceDetailInfo> detailList;

    /**
     * A null record logs an error and leaves both roleId and detailList null.
     */
    public WMChatSilenceInfo(ChatUserSilence chatUserSilence) {
        if (chatUserSilence == null) {
            LogUtil.e("chatUserSilence null!");
            return;
        }
        this.roleId = chatUserSilence.getRoleId();
        // detailList stays null, not empty, when the source list is null or empty. Source entries
        // are not null-checked here, so a null entry becomes a detail whose silenceType is -1 and
        // whose other fields keep their defaults.
        if (chatUserSilence.getSilenceDetailList() != null && chatUserSilence.getSilenceDetailList().size() > 0) {
            detailList = new ArrayList<>();
            for (ChatSilenceInfo chatSilenceInfo : chatUserSilence.getSilenceDetailList()) {
                detailList.add(new WMChatSilenceDetailInfo(chatSilenceInfo));
            }

        }
    }

    /**
     * Returns an empty string for null or empty input. Null records are logged and skipped, so
     * they never reach the array.
     */
    public static String toWMChatUserSilenceJson(List<ChatUserSilence> chatUserSilenceList) {
        String wmChatSilenceInfoListJson = "";
        if (chatUserSilenceList != null && chatUserSilenceList.size() > 0) {
            List<WMChatSilenceInfo> wmChatSilenceInfoList = new ArrayList<>(chatUserSilenceList.size());
            for (ChatUserSilence chatUserSilence : chatUserSilenceList) {
                if (chatUserSilence != null) {
                    LogUtil.d("chatUserSilence=" + GsonUtil.getJsonString(chatUserSilence));
                    WMChatSilenceInfo wmChatSilenceInfo = new WMChatSilenceInfo(chatUserSilence);
                    LogUtil.d("wmChatSilenceInfo=" + GsonUtil.getJsonString(wmChatSilenceInfo));
                    wmChatSilenceInfoList.add(wmChatSilenceInfo);
                } else {
                    LogUtil.e("chatUserSilence null!");
                }
            }
            wmChatSilenceInfoListJson = GsonUtil.getJsonString(wmChatSilenceInfoList);
        } else {
            LogUtil.e("chatUserSilenceList null!");
        }
        return wmChatSilenceInfoListJson;
    }

    /**
     * A flat copy of one silence entry. silenceType starts at -1, so a detail built from null
     * carries -1 instead of 0.
     */
    public static class WMChatSilenceDetailInfo {
        @SerializedName("silenceType")
        @Expose
        private int silenceType = -1;
        @SerializedName("targetId")
        @Expose
        private String targetId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("comment")
        @Expose
        private String comment;
        @SerializedName("appExt")
        @Expose
        private String appExt;
        @SerializedName("createTime")
        @Expose
        private long createTime;
        @SerializedName("updateTime")
        @Expose
        private long updateTime;
        @SerializedName("expireTime")
        @Expose
        private long expireTime;
        @SerializedName("expire")
        @Expose
        private long expire;

        public WMChatSilenceDetailInfo(ChatSilenceInfo chatSilenceInfo) {
            if (chatSilenceInfo == null) {
                LogUtil.e("chatSilenceInfo null!");
                return;
            }
            // silenceType is filled from the source's function type.
            this.silenceType = chatSilenceInfo.getFunctionType();
            this.targetId = chatSilenceInfo.getTargetId();
            this.operatorId = chatSilenceInfo.getOperatorId();
            this.comment = chatSilenceInfo.getComment();
            this.appExt = chatSilenceInfo.getAppExt();
            this.createTime = chatSilenceInfo.getCreateTime();
            this.updateTime = chatSilenceInfo.getUpdateTime();
            this.expireTime = chatSilenceInfo.getExpireTime();
            this.expire = chatSilenceInfo.getExpire();
        }
    }
}
