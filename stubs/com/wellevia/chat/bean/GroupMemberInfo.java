// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class GroupMemberInfo {
    private long id;
    private String gid;
    private String uid;
    private String userNickname;
    private String groupNickname;
    private String showname;
    private String avatar;
    private int role;
    private long createTime;
    private long updateTime;
    private String ext;

    public long getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public String getShowname() {
        return showname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRole() {
        return role;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getExt() {
        return ext;
    }
}
