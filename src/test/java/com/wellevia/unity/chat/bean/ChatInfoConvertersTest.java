/*
 * Checks the static converters that turn social-chat beans into the JSON strings of the unity.chat
 * bean types. Each test builds beans from single-quoted JSON with ChatJson.of or list and runs one
 * converter. It then checks dotted paths into the result with has, where a number step indexes an
 * array. The paths show where fields are renamed, such as silence to isSilence or gid to groupID,
 * and what a missing field or a null list entry turns into.
 */
package com.wellevia.unity.chat.bean;

import static com.wellevia.unity.chat.bean.ChatJson.has;
import static com.wellevia.unity.chat.bean.ChatJson.list;
import static com.wellevia.unity.chat.bean.ChatJson.of;

import com.wellevia.chat.bean.ChannelMemberResult;
import com.wellevia.chat.bean.ChatChannelInfo;
import com.wellevia.chat.bean.ChatGroupInfo;
import com.wellevia.chat.bean.ChatSession;
import com.wellevia.chat.bean.ChatUserInfo;
import com.wellevia.chat.bean.ChatUserOnlineStatus;
import com.wellevia.chat.bean.ChatUserSilence;
import com.wellevia.chat.bean.GroupMemberResult;
import com.wellevia.chat.bean.JoinChannelFailInfo;
import com.wellevia.chat.message.ChatNotificationMessage;
import com.wellevia.unity.chat.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatInfoConvertersTest {

    @Test
    public void channels() {
        // Boolean fields gain an is prefix, and one missing from the input comes out false, as
        // with the temp field of c1.
        has(WMChatChannel.toWMChatChannelJson(list(ChatChannelInfo.class,
                        "{'cid':'c1','silence':true,'unreadCount':3}", "{'cid':'c2','temp':true}")),
                "0.cid", "c1", "0.isSilence", "true", "0.isTemp", "false", "0.unreadCount", "3",
                "1.cid", "c2", "1.isTemp", "true");
    }

    @Test
    public void channelFailInfos() {
        // The second entry has no message, so only its cid and code are checked; code comes
        // through as a number.
        has(WMChatChannelFailInfo.toWMChatChannelFailInfoJson(list(JoinChannelFailInfo.class,
                        "{'cid':'c1','code':7,'message':'full'}", "{'cid':'c2','code':8}")),
                "0.cid", "c1", "0.code", "7", "0.message", "full", "1.cid", "c2", "1.code", "8");
    }

    @Test
    public void channelMembers() {
        // The user list is converted entry by entry under userList, keeping nickname and joinTime.
        // hasMore and nextFromId pass through at the top level.
        has(WMChatChannelMemberResult.toWMChatChannelMemberResultJson(of(ChannelMemberResult.class,
                        "{'hasMore':true,'nextFromId':9,'userList':[{'uid':'u1','nickname':'n1','joinTime':5},{'uid':'u2'}]}")),
                "hasMore", "true", "nextFromId", "9", "userList.0.nickname", "n1", "userList.0.joinTime", "5",
                "userList.1.uid", "u2");
    }

    @Test
    public void groups() {
        has(WMChatGroup.toWMChatGroupJson(list(ChatGroupInfo.class,
                        "{'gid':'g1','name':'team','gameExt':'ge','appExt':'ae'}", "{'gid':'g2'}")),
                "0.groupID", "g1", "0.groupName", "team", "0.groupExt", "ge", "0.groupAppExt", "ae", "1.groupID", "g2");
    }

    @Test
    public void groupMembersWithANullMemberAsDefaultEntry() {
        // Renames uid to roleId, userNickname to nickname, showname to showName and role to
        // memberType. A null list entry still produces an entry, with memberType 0.
        has(WMChatGroupMemberResult.toWMChatGroupMemberResultJson(of(GroupMemberResult.class,
                        "{'hasMore':true,'userList':[{'uid':'r1','userNickname':'nick','showname':'shown','role':2},null]}")),
                "hasMore", "true", "userList.0.roleId", "r1", "userList.0.nickname", "nick",
                "userList.0.showName", "shown", "userList.0.memberType", "2", "userList.1.memberType", "0");
    }

    @Test
    public void notifications() {
        // cancel and read become isCancel and isRead, defaulting to false. Custom data given as
        // the bytes [1,2] comes out Base64-encoded as "AQI=".
        has(WMChatNotificationMessage.toWMChatMessageListJson(list(ChatNotificationMessage.class,
                        "{'msgId':1,'msgType':1,'cancel':true,'read':true,'textMsg':{'text':'hi'}}",
                        "{'msgId':2,'msgType':100,'customMsg':{'data':[1,2]}}")),
                "0.isCancel", "true", "0.isRead", "true", "0.textMsg.text", "hi",
                "1.msgId", "2", "1.isCancel", "false", "1.customMsg.data", "AQI=");
    }

    @Test
    public void sessionsWithTheirLastMessage() {
        // The last message is converted too, with fromMe becoming isFromMe. A session without a
        // last message still gets isTop false.
        has(WMChatSession.toWMChatSessionJson(list(ChatSession.class,
                        "{'sessionId':1,'top':true,'lastMsg':{'msgType':1,'fromMe':true,'textMsg':{'text':'last'}}}",
                        "{'sessionId':2}")),
                "0.isTop", "true", "0.lastMsg.isFromMe", "true", "0.lastMsg.textMsg.text", "last",
                "1.sessionId", "2", "1.isTop", "false");
    }

    @Test
    public void silencesWithANullDetailAsDefaultEntry() {
        // silenceDetailList becomes detailList and functionType becomes silenceType. A null detail
        // gives an entry with silenceType -1, unlike the memberType default of 0 above.
        has(WMChatSilenceInfo.toWMChatUserSilenceJson(list(ChatUserSilence.class,
                        "{'roleId':'r1','silenceDetailList':[{'functionType':2,'targetId':'t1'},null]}", "{'roleId':'r2'}")),
                "0.detailList.0.silenceType", "2", "0.detailList.0.targetId", "t1",
                "0.detailList.1.silenceType", "-1", "1.roleId", "r2");
    }

    @Test
    public void onlineStatuses() {
        // A missing online field gives isOnline false.
        has(WMChatUserOnlineStatus.toWMChatUserOnlineStatusJson(list(ChatUserOnlineStatus.class,
                        "{'uid':'u1','online':true}", "{'uid':'u2'}")),
                "0.uid", "u1", "0.isOnline", "true", "1.uid", "u2", "1.isOnline", "false");
    }

    @Test
    public void roleInfoTakesRoleNameFromNickname() {
        // Unlike the list converters, this is a constructor, and it fills roleName from the
        // nickname field.
        has(GsonUtil.getJsonString(new WMChatSocialGameRoleInfo(of(ChatUserInfo.class,
                        "{'roleId':'r1','nickname':'hero','serverId':'s1'}"))),
                "roleId", "r1", "roleName", "hero", "serverId", "s1");
    }
}
