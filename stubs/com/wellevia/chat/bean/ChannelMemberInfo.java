// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class ChannelMemberInfo {
    private String uid;
    private String nickname;
    private String avatar;
    private long joinTime;
    private String ext;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getExt() {
        return ext;
    }
}
