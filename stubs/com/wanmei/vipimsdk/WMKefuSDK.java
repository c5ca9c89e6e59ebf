// SKELETON (to be written): stand-in for the customer-service chat SDK.
package com.wanmei.vipimsdk;

import android.content.Context;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXSdkApi;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.wanmei.vipimsdk.core.bean.RichTextMsg;

import java.util.List;

public class WMKefuSDK {
    public static WMKefuSDK getInstance() { throw new UnsupportedOperationException(); }
    public void init(Context context) { throw new UnsupportedOperationException(); }
    public void startDebug(boolean enable) { throw new UnsupportedOperationException(); }
    public void setMessageTypeArray(MsgType[] msgTypes) { throw new UnsupportedOperationException(); }
    public void setSingleMessageListener(SingleMessageListener listener) { throw new UnsupportedOperationException(); }
    public void setVipCusStateChangedListener(WMKefuCusStateChangeListener listener) { throw new UnsupportedOperationException(); }
    public void queryAccountInfo(GameRoleInfo roleInfo, WMKefuValueCallback<WMKefuServiceInfo> callback) { throw new UnsupportedOperationException(); }
    public void logout(MXCallBack callBack) { throw new UnsupportedOperationException(); }
    public WMKefuServiceInfo getWMKefuServiceInfo() { throw new UnsupportedOperationException(); }
    public void onStartChat(WMKefuCallback callback) { throw new UnsupportedOperationException(); }
    public void onStopChat() { throw new UnsupportedOperationException(); }
    public MXMessageResult sendSingleMessage(MXMessage message, int priority, String receiver, String ext, MXValueCallBack<MXMessageCallbackResult> callBack) { throw new UnsupportedOperationException(); }
    public MXMessageResult resendMessage(String clientMsgId, MXValueCallBack<MXMessageCallbackResult> callBack) { throw new UnsupportedOperationException(); }
    public void getLocalSingleMessageList(String clientMsgId, int count, MXValueCallBack<List<MXMessage>> callBack) { throw new UnsupportedOperationException(); }
    public void downloadCOSResource(String uuid, int type, WMKefuDownloadCallback callback) { throw new UnsupportedOperationException(); }
    public RichTextMsg parseRichTextData(MXMessage message) { throw new UnsupportedOperationException(); }
    public MXSdkApi getMXSdkApi() { throw new UnsupportedOperationException(); }
}
