/*
 * Converts SDK ChatGroupInfo objects into a group record keyed by the @SerializedName names and
 * serializes lists of them through GsonUtil. The constructor copies each getter into a private
 * field, and toWMChatGroupJson applies it to every non-null list element before serializing the
 * whole list.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChatGroupInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WMChatGroup {

    @Expose
    @SerializedName("groupID")
    private String groupID;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    @Expose
    @SerializedName("ownerUid")
    private String ownerUid;
    @Expose
    @SerializedName("groupExt")
    private String groupExt;
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("updateTime")
    private long updateTime;
    @Expose
    @SerializedName("memberCount")
    private int memberCount;
    @Expose
    @SerializedName("memberUpdateTime")
    private long memberUpdateTime;
    @Expose
    @SerializedName("announcement")
    private String announcement;
    @Expose
    @SerializedName("groupAppExt")
    private String groupAppExt;

    /**
     * A null source is only logged, leaving the fields at their defaults: null strings and 0 for
     * times and member count.
     */
    public WMChatGroup(ChatGroupInfo chatGroupInfo) {
        if (chatGroupInfo == null) {
            LogUtil.e("chatGroupInfo null!");
            return;
        }
        // Several JSON keys differ from the getter names: groupID comes from getGid, groupName
        // from getName, groupExt from getGameExt and groupAppExt from getAppExt.
        this.groupID = chatGroupInfo.getGid();
        this.groupName = chatGroupInfo.getName();
        this.ownerUid = chatGroupInfo.getOwnerUid();
        this.groupExt = chatGroupInfo.getGameExt();

        this.createTime = chatGroupInfo.getCreateTime();
        this.updateTime = chatGroupInfo.getUpdateTime();
        this.memberCount = chatGroupInfo.getMemberCount();
        this.memberUpdateTime = chatGroupInfo.getMemberUpdateTime();
        this.announcement = chatGroupInfo.getAnnouncement();
        this.groupAppExt = chatGroupInfo.getAppExt();
    }

    /**
     * Returns an empty string for a null or empty list; null entries are logged and dropped, so
     * four groups with one null serialize as a three-element array.
     */
    public static String toWMChatGroupJson(List<ChatGroupInfo> groupInfoList) {
        String jsonString = "";
        if (groupInfoList != null && groupInfoList.size() > 0) {
            List<WMChatGroup> wmChatGroupList = new ArrayList<>(groupInfoList.size());
            for (ChatGroupInfo chatGroupInfo : groupInfoList) {
                if (chatGroupInfo != null) {
                    // Both the source and the converted group are serialized for debug logging on
                    // every element, before the final list serialization.
                    LogUtil.d("chatGroupInfo=" + GsonUtil.getJsonString(chatGroupInfo));
                    WMChatGroup wmChatGroup = new WMChatGroup(chatGroupInfo);
                    LogUtil.d("wmChatGroup=" + GsonUtil.getJsonString(wmChatGroup));
                    wmChatGroupList.add(wmChatGroup);
                } else {
                    LogUtil.e("chatGroupInfo null!");
                }
            }

            jsonString = GsonUtil.getJsonString(wmChatGroupList);
        } else {
            LogUtil.e("groupInfoList null!");
        }
        return jsonString;
    }
}
