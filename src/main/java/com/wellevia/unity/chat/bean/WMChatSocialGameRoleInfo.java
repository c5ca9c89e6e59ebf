/*
 * Copies a chat SDK user record into a game-role bean that can be serialized to JSON. When the
 * record is null it logs an error and leaves every field at its default.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChatUserInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.LogUtil;

public class WMChatSocialGameRoleInfo {
    @SerializedName("roleId")
    @Expose
    public String roleId;
    @SerializedName("roleName")
    @Expose
    public String roleName;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("gameExt")
    @Expose
    public String gameExt;
    @SerializedName("createTime")
    @Expose
    public long createTime;
    @SerializedName("updateTime")
    @Expose
    public long updateTime;
    @SerializedName("serverId")
    @Expose
    private String serverId;

    /**
     * Each field is copied one to one from its matching getter, and the create and update times
     * pass through unchanged.
     */
    public WMChatSocialGameRoleInfo(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            LogUtil.e("chatUserInfo null!");
            return;
        }
        this.roleId = chatUserInfo.getRoleId();
        // The JSON key roleName carries the source's nickname.
        this.roleName = chatUserInfo.getNickname();
        this.avatar = chatUserInfo.getAvatar();
        this.gameExt = chatUserInfo.getGameExt();
        this.createTime = chatUserInfo.getCreateTime();
        this.updateTime = chatUserInfo.getUpdateTime();
        this.serverId = chatUserInfo.getServerId();
    }
}
