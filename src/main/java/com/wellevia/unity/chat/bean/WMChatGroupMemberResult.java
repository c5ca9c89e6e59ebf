/*
 * Wraps an SDK GroupMemberResult into a record holding hasMore, nextFromId and a list of converted
 * members, then serializes it through GsonUtil. The outer constructor builds one nested
 * WMChatGroupMember per source member, and that nested constructor maps each GroupMemberInfo
 * getter onto a private field under its serialized name.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.bean.GroupMemberInfo;
import com.wellevia.chat.bean.GroupMemberResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WMChatGroupMemberResult {

    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;
    @Expose
    @SerializedName("nextFromId")
    private long nextFromId;
    @Expose
    @SerializedName("userList")
    private List<WMChatGroupMember> userList;

    /**
     * A null source is only logged, leaving hasMore false, nextFromId 0 and userList null.
     */
    public WMChatGroupMemberResult(GroupMemberResult groupMemberResult) {
        if (groupMemberResult == null) {
            LogUtil.e("groupMemberResult null!");
            return;
        }
        this.hasMore = groupMemberResult.isHasMore();
        this.nextFromId = groupMemberResult.getNextFromId();
        // userList stays null rather than empty when the source list is null or empty; getUserList
        // is called up to three times here.
        if (groupMemberResult.getUserList() != null && groupMemberResult.getUserList().size() > 0) {
            this.userList = new ArrayList<>();
            for (GroupMemberInfo groupMemberInfo : groupMemberResult.getUserList()) {
                // Null entries are not filtered: each becomes a WMChatGroupMember with default
                // fields, so the converted list has exactly as many entries as the source list.
                this.userList.add(new WMChatGroupMember(groupMemberInfo));
            }
        }
    }

    /**
     * Unlike the list converters, a null input still produces JSON for a default object instead of
     * an empty string.
     */
    public static String toWMChatGroupMemberResultJson(GroupMemberResult groupMemberResult) {
        WMChatGroupMemberResult wmChatGroupMemberResult = new WMChatGroupMemberResult(groupMemberResult);
        return GsonUtil.getJsonString(wmChatGroupMemberResult);
    }

    /**
     * Member record nested in the result; its fields are private, and in this code only its
     * constructor assigns them.
     */
    public static class WMChatGroupMember {

        @Expose
        @SerializedName("id")
        private long id;
        @Expose
        @SerializedName("gid")
        private String gid;
        @Expose
        @SerializedName("roleId")
        private String roleId;
        @Expose
        @SerializedName("nickname")
        private String nickname;
        @Expose
        @SerializedName("groupNickname")
        private String groupNickname;
        @Expose
        @SerializedName("showName")
        private String showName;
        @Expose
        @SerializedName("avatar")
        private String avatar;
        @Expose
        @SerializedName("memberType")
        private int memberType;
        @Expose
        @SerializedName("createTime")
        private long createTime;
        @Expose
        @SerializedName("updateTime")
        private long updateTime;
        @Expose
        @SerializedName("ext")
        private String ext;

        public WMChatGroupMember(GroupMemberInfo groupMemberInfo) {
            if (groupMemberInfo == null) {
                LogUtil.e("groupMemberInfo null!");
                return;
            }
            this.id = groupMemberInfo.getId();
            this.gid = groupMemberInfo.getGid();
            // Several JSON keys differ from the getter names: roleId comes from getUid, nickname
            // from getUserNickname, showName from getShowname and memberType from getRole.
            this.roleId = groupMemberInfo.getUid();
            this.nickname = groupMemberInfo.getUserNickname();
            this.groupNickname = groupMemberInfo.getGroupNickname();
            this.showName = groupMemberInfo.getShowname();
            this.avatar = groupMemberInfo.getAvatar();
            this.memberType = groupMemberInfo.getRole();
            this.createTime = groupMemberInfo.getCreateTime();
            this.updateTime = groupMemberInfo.getUpdateTime();
            this.ext = groupMemberInfo.getExt();
        }

        /**
         * Plain read-only accessors; the class has no setters, so values come only from the
         * constructor or from reflection such as Gson's.
         */
        public long getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGroupNickname() {
            return groupNickname;
        }

        public String getShowName() {
            return showName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getMemberType() {
            return memberType;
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
}
