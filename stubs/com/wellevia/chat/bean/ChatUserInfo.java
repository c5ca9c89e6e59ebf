// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class ChatUserInfo {
    private String roleId;
    private String nickname;
    private String avatar;
    private String gameExt;
    private long createTime;
    private long updateTime;
    private String serverId;

    public String getRoleId() {
        return roleId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGameExt() {
        return gameExt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getServerId() {
        return serverId;
    }
}
