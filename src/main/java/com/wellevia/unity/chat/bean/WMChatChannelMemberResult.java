/*
 * Converts a page of channel members from the chat library into an object with a more-pages flag,
 * a next-start id and a list of member entries, then serializes it to JSON. The outer constructor
 * copies the paging fields and wraps each non-null member in the nested type, whose constructor
 * copies that member's fields. The static method runs this conversion and passes the result to
 * GsonUtil.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.ChannelMemberInfo;
import com.wellevia.chat.bean.ChannelMemberResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * get channel members result
 */
public class WMChatChannelMemberResult {

    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    @Expose
    @SerializedName("nextFromId")
    private long nextFromId;

    @Expose
    @SerializedName("userList")
    private List<WMChatChannelMemberInfo> userList;

    /**
     * Null input is logged and leaves hasMore false, nextFromId zero and userList null.
     */
    public WMChatChannelMemberResult(ChannelMemberResult channelMemberResult) {
        if (channelMemberResult == null) {
            LogUtil.e("channelMemberResult null!");
            return;
        }
        this.hasMore = channelMemberResult.isHasMore();
        this.nextFromId = channelMemberResult.getNextFromId();
        // userList is only created when the source list has members, so a missing list and an
        // empty list both leave it null rather than empty.
        if (channelMemberResult.getUserList() != null && channelMemberResult.getUserList().size() > 0) {
            this.userList = new ArrayList<>();
            for (ChannelMemberInfo memberInfo : channelMemberResult.getUserList()) {
                if (memberInfo != null) {
                    this.userList.add(new WMChatChannelMemberInfo(memberInfo));
                } else {
                    LogUtil.e("channelMemberInfo null!");
                }
            }
        }
    }

    /**
     * For null input this still serializes an object holding the default values, instead of
     * returning an empty string as the other converters do.
     */
    public static String toWMChatChannelMemberResultJson(ChannelMemberResult channelMemberResult) {
        WMChatChannelMemberResult chatChannelMemberResult = new WMChatChannelMemberResult(channelMemberResult);
        return GsonUtil.getJsonString(chatChannelMemberResult);
    }

    /**
     * member info
     */
    public static class WMChatChannelMemberInfo {

        @Expose
        @SerializedName("uid")
        private String uid;

        @Expose
        @SerializedName("nickname")
        private String nickname;

        @Expose
        @SerializedName("avatar")
        private String avatar;

        @Expose
        @SerializedName("joinTime")
        private long joinTime;

        @Expose
        @SerializedName("ext")
        private String ext;

        /**
         * On null it logs and returns, leaving the strings null and joinTime zero.
         */
        public WMChatChannelMemberInfo(ChannelMemberInfo channelMemberInfo) {
            if (channelMemberInfo == null) {
                LogUtil.e("channelMemberInfo null!");
                return;
            }
            this.uid = channelMemberInfo.getUid();
            this.nickname = channelMemberInfo.getNickname();
            this.avatar = channelMemberInfo.getAvatar();
            this.joinTime = channelMemberInfo.getJoinTime();
            this.ext = channelMemberInfo.getExt();
        }

    }
}
