// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

public class ChatSilenceInfo {
    private int functionType;
    private String targetId;
    private String operatorId;
    private String comment;
    private String appExt;
    private long createTime;
    private long updateTime;
    private long expireTime;
    private long expire;

    public int getFunctionType() {
        return functionType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getComment() {
        return comment;
    }

    public String getAppExt() {
        return appExt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getExpire() {
        return expire;
    }
}
