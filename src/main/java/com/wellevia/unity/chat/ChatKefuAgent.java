/*
 * Exposes WMKefuSDK to Unity through one lazily created instance, turning SDK objects into JSON
 * strings and SDK callbacks into the caller's ChatKefuCallback interfaces. Init hands the SDK the
 * application context of the current Unity activity. Login installs the incoming-message and
 * connection-state listeners, then queries account info built from game role data. Chat, send,
 * history and download calls forward to the SDK. Outgoing and parsed messages arrive as
 * WMChatMessage JSON and are converted to MXMessage before reaching the SDK, while incoming ones
 * go the opposite way. Any caller callback may be null, and a null or empty error message reaches
 * the caller as an empty string.
 */
package com.wellevia.unity.chat;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.MXProgressInfo;
import com.unity3d.player.UnityPlayer;
import com.wanmei.vipimsdk.GameRoleInfo;
import com.wanmei.vipimsdk.MsgType;
import com.wanmei.vipimsdk.SingleMessageListener;
import com.wanmei.vipimsdk.WMKefuCallback;
import com.wanmei.vipimsdk.WMKefuCusStateChangeListener;
import com.wanmei.vipimsdk.WMKefuDownloadCallback;
import com.wanmei.vipimsdk.WMKefuSDK;
import com.wanmei.vipimsdk.WMKefuServiceInfo;
import com.wanmei.vipimsdk.WMKefuValueCallback;
import com.wanmei.vipimsdk.core.bean.RichTextMsg;
import com.google.gson.reflect.TypeToken;
import com.wellevia.unity.chat.bean.WMChatMessage;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatKefuAgent {

    /**
     * The nested holder class is loaded only on the first getInstance call, so the instance is
     * created lazily and JVM class initialisation makes that creation thread-safe.
     */
    private static class Holder {
        public static final ChatKefuAgent INSTANCE = new ChatKefuAgent();
    }

    private ChatKefuAgent() {
    }

    public static ChatKefuAgent getInstance() {
        return Holder.INSTANCE;
    }

    // 测试
    public void SwitchDebugMode(boolean enable) {
        // Log output is switched on whatever enable is; only the SDK debug mode follows the flag.
        LogUtil.setDebug();
        LogUtil.d("enable=" + enable);
        WMKefuSDK.getInstance().startDebug(enable);
    }

    // 初始化
    public void Init(String appId, String appKey, ChatKefuCallback.WMKefuCallback callback) {
        LogUtil.setDebug();
        // A non-empty appKey is logged as *** so its value never reaches the log.
        LogUtil.d("appId" + appId + ", appKey=" + (TextUtils.isEmpty(appKey) ? "" : "***"));
        // Requires a live Unity activity; if currentActivity is null this line throws
        // NullPointerException before the SDK is touched.
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        WMKefuSDK.getInstance().init(context);
        LogUtil.d("init success");
        // Success is reported synchronously as soon as init returns, without waiting on any SDK
        // result.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 设置消息类型
     *
     * @param msgTypeJson 消息类型Json字符串，比如1、2、3、5、6、100、200，
     */
    public void SetMessageType(String msgTypeJson) {
        LogUtil.d("setMessageType type=" + msgTypeJson);
        List<MsgType> msgTypeList = new ArrayList<>();
        if (!TextUtils.isEmpty(msgTypeJson)) {
            // Expects a JSON array of integer codes, for example "[1,3]", which yields TEXT and
            // IMAGE in that order.
            List<Integer> typeList = GsonUtil.fromJson(msgTypeJson, new TypeToken<List<Integer>>() {
            }.getType());
            if (typeList != null && typeList.size() > 0) {
                for (int msgType : typeList) {
                    // Codes outside the seven handled here, such as 4, are skipped without error,
                    // and a repeated code adds its type twice.
                    switch (msgType) {
                        case 1:
                            msgTypeList.add(MsgType.TEXT);
                            break;
                        case 2:
                            msgTypeList.add(MsgType.EMOTION);
                            break;
                        case 3:
                            msgTypeList.add(MsgType.IMAGE);
                            break;
                        case 5:
                            msgTypeList.add(MsgType.AUDIO);
                            break;
                        case 6:
                            msgTypeList.add(MsgType.VIDEO);
                            break;
                        case 100:
                            msgTypeList.add(MsgType.CUSTOM);
                            break;
                        case 200:
                            msgTypeList.add(MsgType.RICH_TEXT);
                            break;
                    }
                }
            }
        }
        // Falls back to all seven types when the input is null or empty, parses to null or an
        // empty list, or holds only unknown codes; for example "[4]" enables every type.
        if (msgTypeList.isEmpty()) {
            msgTypeList.add(MsgType.TEXT);
            msgTypeList.add(MsgType.EMOTION);
            msgTypeList.add(MsgType.IMAGE);
            msgTypeList.add(MsgType.AUDIO);
            msgTypeList.add(MsgType.VIDEO);
            msgTypeList.add(MsgType.CUSTOM);
            msgTypeList.add(MsgType.RICH_TEXT);
        }

        MsgType[] msgTypes = msgTypeList.toArray(new MsgType[msgTypeList.size()]);
        LogUtil.d("msgTypes=" + Arrays.toString(msgTypes));
        WMKefuSDK.getInstance().setMessageTypeArray(msgTypes);
    }


    /**
     * 登录
     *
     * @param wpUserId                     WP Device id
     * @param accessToken                  accessToken
     * @param roleId                       游戏内角色ID
     * @param roleName                     游戏内角色名称
     * @param sid                          游戏内区服ID
     * @param serviceName                  游戏内区服名称
     * @param avatar                       游戏内角色头像
     * @param vip                          游戏内VIP等级
     * @param roleLevel                    游戏内角色等级
     * @param callback                     获取客服信息回调
     * @param singleMessageListener        客服消息回调
     * @param wmKefuCusStateChangeListener 客服连接状态回调
     */
    public void Login(String wpUserId, String accessToken, String roleId, String roleName, String sid, String serviceName, String avatar, String vip, String roleLevel,
                      final ChatKefuCallback.WMKefuValueCallback callback,
                      final ChatKefuCallback.SingleMessageCallback singleMessageListener,
                      ChatKefuCallback.WMKefuCusStateChangeListener wmKefuCusStateChangeListener) {
        LogUtil.d("roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + sid + ", serverName=" + serviceName
                + ", avatar=" + avatar + ", vipLevel=" + vip + ", roleLevel=" + roleLevel);

        // 客服消息回调
        WMKefuSDK.getInstance().setSingleMessageListener(new SingleMessageListener() {
            @Override
            public void onRecNewSingleMessage(MXMessage message) {
                WMChatMessage wmChatMessage = new WMChatMessage(message);
                String msg = GsonUtil.getJsonString(wmChatMessage);
                LogUtil.d("onRecNewSingleMessage mxMessage=" + msg);
                if (singleMessageListener != null) {
                    singleMessageListener.onRecNewSingleMessage(TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
        // 客服连接状态回调
        WMKefuSDK.getInstance().setVipCusStateChangedListener(new WMKefuCusStateChangeListener() {
            @Override
            public void onStateChanged(boolean state) {
                LogUtil.d("onStateChanged changed=" + state);
                if (wmKefuCusStateChangeListener != null) {
                    wmKefuCusStateChangeListener.onStateChanged(state);
                }
            }
        });
        // GameRoleInfo takes its arguments in a different order from Login's parameters (role id,
        // server id, role name, server name, role level, vip, avatar), so reorder with care.
        GameRoleInfo gameRoleInfo = new GameRoleInfo(roleId, sid, roleName, serviceName, roleLevel, vip, avatar);
        WMKefuSDK.getInstance().queryAccountInfo(gameRoleInfo, new WMKefuValueCallback<WMKefuServiceInfo>() {

            @Override
            public void onSuccess(WMKefuServiceInfo wmKefuServiceInfo) {
                LogUtil.d("queryAccountInfo onSuccess wmKefuServiceInfo=" + GsonUtil.getJsonString(wmKefuServiceInfo));
                if (callback != null) {
                    // The SDK's WMKefuServiceInfo object is passed on as is, not as JSON.
                    callback.onSuccess(wmKefuServiceInfo);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                LogUtil.d("queryAccountInfo onError code=" + errorCode + ", msg=" + msg);
                if (callback != null) {
                    callback.onFail(errorCode, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });

    }

    public void Logout(final ChatKefuCallback.MXCallBack callBack) {
        LogUtil.d("Logout");
        WMKefuSDK.getInstance().logout(new MXCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.d("logout onSuccess");
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.e("logout onFail code=" + code + ", msg=" + msg);
                if (callBack != null) {
                    callBack.onError(code, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
    }

    // 获取人工客服信息
    public WMKefuServiceInfo GetManagerInfo() {
        // Reads whatever info the SDK currently holds; no query is started, so the result reflects
        // the last account lookup, if any.
        WMKefuServiceInfo wmKefuServiceInfo = WMKefuSDK.getInstance().getWMKefuServiceInfo();
        LogUtil.d("info=" + GsonUtil.getJsonString(wmKefuServiceInfo));
        return wmKefuServiceInfo;
    }

    public void StartChat(ChatKefuCallback.WMKefuCallback callback) {
        LogUtil.d("startChat");
        WMKefuSDK.getInstance().onStartChat(new WMKefuCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("startChat onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                LogUtil.d("startChat onFail code=" + errorCode + ", msg=" + msg);
                if (callback != null) {
                    callback.onFail(errorCode, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
    }

    public void StopChat() {
        LogUtil.d("stopChat");
        WMKefuSDK.getInstance().onStopChat();
    }

    // 发送消息
    public MXMessageResult SendMessage(String msgJson, String jsonObjectStr, final ChatKefuCallback.MXValueCallback callBack) {
        LogUtil.d("msgJson=" + msgJson + ", ext=" + jsonObjectStr);
        // msgJson must be WMChatMessage JSON; it goes through the string overload of toMXMessage.
        MXMessage mxMessage = WMChatMessage.toMXMessage(msgJson);
        LogUtil.d("mxMessage=" + GsonUtil.getJsonString(mxMessage));
        // The SDK's MXMessageResult is returned to the caller at once, while the delivery outcome
        // arrives later through the callback; jsonObjectStr is forwarded unchanged as the fourth
        // argument.
        return WMKefuSDK.getInstance().sendSingleMessage(mxMessage, 0, null, jsonObjectStr, new MXValueCallBack<MXMessageCallbackResult>() {
            @Override
            public void onSuccess(MXMessageCallbackResult result) {
                LogUtil.d("sendMessage mxMessageCallbackResult=" + result);
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("sendMessage onError code=" + code + ", msg=" + msg);
                if (callBack != null) {
                    callBack.onFail(code, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
    }

    // 重新发送
    public MXMessageResult ResendMessage(String clientMsgId, final ChatKefuCallback.MXValueCallback callBack) {
        LogUtil.d("clientMsgId=" + clientMsgId);
        // Looks the message up by its client id and, like SendMessage, returns the SDK's immediate
        // result while the outcome comes through the callback.
        return WMKefuSDK.getInstance().resendMessage(clientMsgId, new MXValueCallBack<MXMessageCallbackResult>() {
            @Override
            public void onSuccess(MXMessageCallbackResult result) {
                LogUtil.d("resendMessage mxMessageCallbackResult=" + result);
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("resendMessage code=" + code + ", msg=" + msg);
                if (callBack != null) {
                    callBack.onFail(code, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
    }

    // 拉取历史消息
    public void FetchHistoryMessage(String clientMsgId, int pageSize, final ChatKefuCallback.MessageListCallback callBack) {
        LogUtil.d("fromMsgSeq=" + clientMsgId + ", count=" + pageSize);
        // clientMsgId is the starting point and pageSize the number of messages asked for from the
        // SDK's local message list.
        WMKefuSDK.getInstance().getLocalSingleMessageList(clientMsgId, pageSize, new MXValueCallBack<List<MXMessage>>() {
            @Override
            public void onSuccess(List<MXMessage> list) {
                if (callBack != null) {
                    // A null or empty page gives onSuccess("") rather than "[]", so callers must
                    // treat an empty string as no history.
                    if (list != null && list.size() > 0) {
                        List<WMChatMessage> wmChatMessageList = new ArrayList<>(list.size());
                        for (MXMessage mxMessage : list) {
                            // Each message is logged both before and after conversion, to compare
                            // the SDK form with the JSON the caller receives.
                            LogUtil.d("fetchHistoryMessage mxMessage=" + GsonUtil.getJsonString(mxMessage));
                            WMChatMessage wmChatMessage = new WMChatMessage(mxMessage);
                            LogUtil.d("fetchHistoryMessage wmChatMessage=" + GsonUtil.getJsonString(wmChatMessage));
                            wmChatMessageList.add(wmChatMessage);
                        }
                        // The whole page is sent as one JSON array of WMChatMessage objects, in
                        // the order the SDK returned them.
                        String msgJson = GsonUtil.getJsonString(wmChatMessageList);
                        LogUtil.d("fetchHistoryMessage msgJson=" + msgJson);
                        callBack.onSuccess(TextUtils.isEmpty(msgJson) ? "" : msgJson);
                    } else {
                        callBack.onSuccess("");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("fetchHistoryMessage onError code=" + code + ", msg=" + msg);
                if (callBack != null) {
                    callBack.onFail(code, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
    }

    // 下载
    public void DownloadResource(String uuid, int resourceType, final ChatKefuCallback.WMKefuDownloadCallback callback) {
        LogUtil.e("resourceType=" + resourceType + ", uuid=" + uuid);
        // uuid and resourceType are passed through unchanged; only the progress, path and error
        // are adapted on the way back.
        WMKefuSDK.getInstance().downloadCOSResource(uuid, resourceType, new WMKefuDownloadCallback() {
            @Override
            public void onProgress(MXProgressInfo progressInfo) {
                if (callback != null) {
                    // A null progress object reports 0 of 0 instead of failing, so callers should
                    // guard against a zero total before dividing.
                    callback.onProgress(progressInfo == null ? 0 : progressInfo.getCurrentSize(), progressInfo == null ? 0 : progressInfo.getTotalSize());
                }
            }

            @Override
            public void onSuccess(String path) {
                LogUtil.d("downloadResource onSuccess path=" + path);
                if (callback != null) {
                    callback.onSuccess(TextUtils.isEmpty(path) ? "" : path);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.d("downloadResource onError code=" + errorCode + ", msg=" + msg);
                if (callback != null) {
                    callback.onError(errorCode, TextUtils.isEmpty(msg) ? "" : msg);
                }
            }
        });
    }

    // 富文本
    public RichTextMsg ParseRichTextData(String message) {
        LogUtil.d("message=" + message);
        // Unlike SendMessage, the JSON is first parsed into a WMChatMessage and then converted
        // through the object overload of toMXMessage.
        WMChatMessage wmChatMessage = GsonUtil.fromJson(message, new TypeToken<WMChatMessage>() {
        }.getType());
        MXMessage mxMessage = WMChatMessage.toMXMessage(wmChatMessage);
        LogUtil.d("mxMessage=" + GsonUtil.getJsonString(mxMessage));
        return WMKefuSDK.getInstance().parseRichTextData(mxMessage);
    }

    public void ClearChatMessageDataForCaches() {
        LogUtil.d("clearChatMessageDataForCaches");
    }
}
