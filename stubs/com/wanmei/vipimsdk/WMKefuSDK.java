// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): its entry point, working locally:
// login, sending with a local history, resource store and download, rich text, and the server's push.
package com.wanmei.vipimsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXSdkApi;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.MXProgressInfo;
import com.wanmei.vipimsdk.core.bean.RichTextMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Singleton. The local history is kept per role; the files of sent media are kept in the app's files
 * folder under a new uuid each, from where downloadCOSResource copies them into its cache folder.
 */
public class WMKefuSDK {
    private static final String TAG = "WMKefuSDK";
    private static final int ERROR_NOT_INIT = 1001;
    private static final int ERROR_PARAM = 1002;
    private static final int ERROR_NOT_LOGGED_IN = 1003;
    private static final int ERROR_TYPE_NOT_ALLOWED = 1004;
    private static final int ERROR_NOT_FOUND = 1005;
    private static final int ERROR_IO = 1006;

    private static final WMKefuSDK INSTANCE = new WMKefuSDK();

    private final MXSdkApi mxSdkApi = new MXSdkApi();
    private final Map<String, List<MXMessage>> histories = new HashMap<>();
    private final Map<String, File> resources = new HashMap<>();
    private final Set<Integer> allowedTypes = new HashSet<>();
    private Context context;
    private boolean debug;
    private boolean chatting;
    private long lastMsgId;
    private SingleMessageListener singleMessageListener;
    private WMKefuCusStateChangeListener stateListener;
    private WMKefuServiceInfo serviceInfo;

    private WMKefuSDK() {
        setMessageTypeArray(MsgType.values());
    }

    public static WMKefuSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        log("init");
    }

    /** With debug on, the SDK logs its operations under TAG. */
    public void startDebug(boolean enable) {
        debug = enable;
        log("debug on");
    }

    /** The types that are sent and delivered; all of them until this is called. */
    public void setMessageTypeArray(MsgType[] msgTypes) {
        allowedTypes.clear();
        for (MsgType msgType : msgTypes) {
            allowedTypes.add(msgType.getValue());
        }
        log("allowed types " + allowedTypes);
    }

    public void setSingleMessageListener(SingleMessageListener listener) {
        singleMessageListener = listener;
    }

    public void setVipCusStateChangedListener(WMKefuCusStateChangeListener listener) {
        stateListener = listener;
    }

    public void queryAccountInfo(GameRoleInfo roleInfo, WMKefuValueCallback<WMKefuServiceInfo> callback) {
        if (context == null) {
            callback.onFail(ERROR_NOT_INIT, "sdk not initialised");
            return;
        }
        if (roleInfo == null || TextUtils.isEmpty(roleInfo.getRoleId()) || TextUtils.isEmpty(roleInfo.getServerId())) {
            callback.onFail(ERROR_PARAM, "role id and server id are required");
            return;
        }
        serviceInfo = new WMKefuServiceInfo(roleInfo.getRoleId(), roleInfo.getServerId(), roleInfo.getRoleName(), roleInfo.getServerName());
        log("login role " + roleInfo.getRoleId() + "@" + roleInfo.getServerId() + ", level " + roleInfo.getRoleLevel()
                + ", vip " + roleInfo.getVipLevel() + ", avatar " + roleInfo.getAvatar());
        if (stateListener != null) {
            stateListener.onStateChanged(true);
        }
        callback.onSuccess(serviceInfo);
    }

    public void logout(MXCallBack callBack) {
        if (serviceInfo == null) {
            callBack.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        log("logout " + serviceInfo.getRoleId());
        serviceInfo = null;
        chatting = false;
        if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
        callBack.onSuccess();
    }

    /** The logged-in role's service info, or null. */
    public WMKefuServiceInfo getWMKefuServiceInfo() {
        return serviceInfo;
    }

    public void onStartChat(WMKefuCallback callback) {
        if (serviceInfo == null) {
            callback.onFail(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        chatting = true;
        log("chat started");
        callback.onSuccess();
    }

    public void onStopChat() {
        log("chat stopped, was " + (chatting ? "on" : "off"));
        chatting = false;
    }

    /**
     * Sends and keeps the message. Returns null when it is refused, which callBack hears as onError.
     */
    public MXMessageResult sendSingleMessage(MXMessage message, int priority, String receiver, String ext, MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (refused(message, callBack)) {
            return null;
        }
        try {
            keepMedia(message);
        } catch (IOException e) {
            callBack.onError(ERROR_IO, "upload failed: " + e.getMessage());
            return null;
        }
        if (message.getClientMsgId() == null) {
            message.setClientMsgId(UUID.randomUUID().toString());
        }
        if (ext != null) {
            message.setExt(ext);
        }
        message.setFrom(serviceInfo.getRoleId());
        history().add(message);
        return deliver(message, callBack);
    }

    /** Sends a kept message again; null when it is unknown or refused. */
    public MXMessageResult resendMessage(String clientMsgId, MXValueCallBack<MXMessageCallbackResult> callBack) {
        int index = serviceInfo == null ? -1 : indexOf(clientMsgId);
        if (index < 0) {
            callBack.onError(ERROR_NOT_FOUND, "no message " + clientMsgId);
            return null;
        }
        MXMessage message = history().get(index);
        return refused(message, callBack) ? null : deliver(message, callBack);
    }

    /** Up to count kept messages older than clientMsgId (the newest when it is empty), oldest first. */
    public void getLocalSingleMessageList(String clientMsgId, int count, MXValueCallBack<List<MXMessage>> callBack) {
        if (serviceInfo == null) {
            callBack.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int end = TextUtils.isEmpty(clientMsgId) ? history().size() : indexOf(clientMsgId);
        if (end < 0) {
            callBack.onError(ERROR_NOT_FOUND, "no message " + clientMsgId);
            return;
        }
        callBack.onSuccess(new ArrayList<>(history().subList(Math.max(0, end - count), end)));
    }

    /** Copies the file kept under uuid into the cache folder, reporting the bytes copied. */
    public void downloadCOSResource(String uuid, int type, WMKefuDownloadCallback callback) {
        File source = resources.get(uuid);
        if (source == null) {
            callback.onError(ERROR_NOT_FOUND, "no resource " + uuid);
            return;
        }
        File target = new File(context.getCacheDir(), source.getName());
        int total = (int) source.length();
        int current = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
                current += read;
                callback.onProgress(new MXProgressInfo(current, total));
            }
        } catch (IOException e) {
            callback.onError(ERROR_IO, "download failed: " + e.getMessage());
            return;
        }
        log("downloaded " + uuid + " (type " + type + ") to " + target);
        callback.onSuccess(target.getPath());
    }

    /** The rich text held as a JSON object in the message's text, or null. */
    public RichTextMsg parseRichTextData(MXMessage message) {
        if (message == null || message.getTextMsg() == null || message.getTextMsg().getText() == null) {
            return null;
        }
        try {
            JsonElement json = JsonParser.parseString(message.getTextMsg().getText());
            return json.isJsonObject() ? new Gson().fromJson(json, RichTextMsg.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public MXSdkApi getMXSdkApi() {
        return mxSdkApi;
    }

    /**
     * Stands for the server's push of a new message: one of an allowed type gets its ids and time,
     * is kept in the logged-in role's history and is handed to the single-message listener.
     */
    public void receiveMessage(MXMessage message) {
        if (message == null || !allowedTypes.contains(message.getMsgType())) {
            return;
        }
        if (message.getClientMsgId() == null) {
            message.setClientMsgId(UUID.randomUUID().toString());
        }
        message.setMsgId(++lastMsgId);
        message.setMsgTime(System.currentTimeMillis());
        log("received " + message.getClientMsgId());
        if (serviceInfo != null) {
            history().add(message);
        }
        if (singleMessageListener != null) {
            singleMessageListener.onRecNewSingleMessage(message);
        }
    }

    private boolean refused(MXMessage message, MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (message == null) {
            callBack.onError(ERROR_PARAM, "message is null");
        } else if (serviceInfo == null) {
            callBack.onError(ERROR_NOT_LOGGED_IN, "not logged in");
        } else if (!allowedTypes.contains(message.getMsgType())) {
            callBack.onError(ERROR_TYPE_NOT_ALLOWED, "message type " + message.getMsgType() + " not allowed");
        } else {
            return false;
        }
        return true;
    }

    private MXMessageResult deliver(MXMessage message, MXValueCallBack<MXMessageCallbackResult> callBack) {
        message.setMsgId(++lastMsgId);
        message.setMsgTime(System.currentTimeMillis());
        message.setFromMe(true);
        log("sent " + message.getClientMsgId() + " as " + message.getMsgId());
        callBack.onSuccess(new MXMessageCallbackResult(message.getClientMsgId(), message.getMsgId()));
        return new MXMessageResult(message.getClientMsgId(), message.getMsgTime());
    }

    /** Keeps the file of a media body under a new uuid, which the body then names. */
    private void keepMedia(MXMessage message) throws IOException {
        if (message.getImageMsg() != null) {
            message.getImageMsg().setOriginImgUuid(keep(message.getImageMsg().getPath()));
        }
        if (message.getSoundMsg() != null) {
            message.getSoundMsg().setUuid(keep(message.getSoundMsg().getPath()));
        }
        if (message.getVideoMsg() != null) {
            message.getVideoMsg().setVideoUuid(keep(message.getVideoMsg().getVideoPath()));
        }
        if (message.getFileMsg() != null) {
            message.getFileMsg().setUuid(keep(message.getFileMsg().getPath()));
        }
    }

    private String keep(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String uuid = UUID.randomUUID().toString();
        File store = new File(context.getFilesDir(), "kefu-resources");
        store.mkdirs();
        File kept = new File(store, uuid + "-" + new File(path).getName());
        Files.copy(new File(path).toPath(), kept.toPath());
        resources.put(uuid, kept);
        return uuid;
    }

    private List<MXMessage> history() {
        String role = serviceInfo.getRoleId() + "@" + serviceInfo.getServerId();
        List<MXMessage> history = histories.get(role);
        if (history == null) {
            history = new ArrayList<>();
            histories.put(role, history);
        }
        return history;
    }

    private int indexOf(String clientMsgId) {
        List<MXMessage> history = history();
        for (int i = 0; i < history.size(); i++) {
            if (TextUtils.equals(history.get(i).getClientMsgId(), clientMsgId)) {
                return i;
            }
        }
        return -1;
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
