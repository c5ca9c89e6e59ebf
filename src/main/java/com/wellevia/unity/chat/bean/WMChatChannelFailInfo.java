/*
 * Turns the reasons channels could not be joined into a list of channel id, code and message
 * objects and serializes that list to one JSON string. The static converter wraps each non-null
 * record with the copying constructor, logs both forms at debug level, and passes the list to
 * GsonUtil.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.JoinChannelFailInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * join channel fail
 */
public class WMChatChannelFailInfo {

    @Expose
    @SerializedName("cid")
    private String cid;

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A null record is only logged, leaving cid and message null and code zero.
     */
    public WMChatChannelFailInfo(JoinChannelFailInfo joinChannelFailInfo) {
        if (joinChannelFailInfo == null) {
            LogUtil.e("channelFailInfo null!");
            return;
        }
        this.cid = joinChannelFailInfo.getCid();
        this.code = joinChannelFailInfo.getCode();
        this.message = joinChannelFailInfo.getMessage();
    }

    /**
     * Null or empty input gives an empty string rather than a JSON array; null entries are
     * dropped, so the resulting array may be shorter than the input.
     */
    public static String toWMChatChannelFailInfoJson(List<JoinChannelFailInfo> joinChannelFailInfoList) {
        if (joinChannelFailInfoList == null || joinChannelFailInfoList.size() < 1) {
            LogUtil.d("channelFailInfoList null!");
            return "";
        }

        List<WMChatChannelFailInfo> chatChannelFailInfoList = new ArrayList<>(joinChannelFailInfoList.size());
        for (JoinChannelFailInfo joinChannelFailInfo : joinChannelFailInfoList) {
            if (joinChannelFailInfo != null) {
                LogUtil.d("channelFailInfo=" + GsonUtil.getJsonString(joinChannelFailInfo));
                WMChatChannelFailInfo chatChannelFailInfo = new WMChatChannelFailInfo(joinChannelFailInfo);
                LogUtil.d("wmChatChannelFailInfo=" + GsonUtil.getJsonString(chatChannelFailInfo));
                chatChannelFailInfoList.add(chatChannelFailInfo);
            } else {
                LogUtil.e("channelFailInfo null!");
            }
        }
        return GsonUtil.getJsonString(chatChannelFailInfoList);
    }
}
