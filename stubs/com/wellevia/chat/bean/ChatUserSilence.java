// Stand-in for the social chat SDK (com.wellevia.chat): plain data behind the getters that the bridge reads.
package com.wellevia.chat.bean;

import java.util.List;

public class ChatUserSilence {
    private String roleId;
    private List<ChatSilenceInfo> silenceDetailList;

    public String getRoleId() {
        return roleId;
    }

    public List<ChatSilenceInfo> getSilenceDetailList() {
        return silenceDetailList;
    }
}
