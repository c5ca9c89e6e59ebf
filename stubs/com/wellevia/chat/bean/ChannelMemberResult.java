// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

import java.util.List;

public class ChannelMemberResult {
    private boolean hasMore;
    private long nextFromId;
    private List<ChannelMemberInfo> userList;

    public boolean isHasMore() {
        return hasMore;
    }

    public long getNextFromId() {
        return nextFromId;
    }

    public List<ChannelMemberInfo> getUserList() {
        return userList;
    }
}
