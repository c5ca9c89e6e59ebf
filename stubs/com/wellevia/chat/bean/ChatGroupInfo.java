// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class ChatGroupInfo {
    private String gid;
    private String name;
    private String ownerUid;
    private String gameExt;
    private long createTime;
    private long updateTime;
    private int memberCount;
    private long memberUpdateTime;
    private String announcement;
    private String appExt;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getOwnerUid() {
        return ownerUid;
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

    public int getMemberCount() {
        return memberCount;
    }

    public long getMemberUpdateTime() {
        return memberUpdateTime;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getAppExt() {
        return appExt;
    }
}
