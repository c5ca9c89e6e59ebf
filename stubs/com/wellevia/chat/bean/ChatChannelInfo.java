// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class ChatChannelInfo {
    private String cid;
    private String name;
    private boolean silence;
    private boolean temp;
    private boolean needHistoryMessage;
    private int maxHistoryMessageCount;
    private int maxHistoryMessageHour;
    private int unreadCount;
    private long updateTime;
    private String appExt;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public boolean isSilence() {
        return silence;
    }

    public boolean isTemp() {
        return temp;
    }

    public boolean isNeedHistoryMessage() {
        return needHistoryMessage;
    }

    public int getMaxHistoryMessageCount() {
        return maxHistoryMessageCount;
    }

    public int getMaxHistoryMessageHour() {
        return maxHistoryMessageHour;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getAppExt() {
        return appExt;
    }
}
