/*
 * Converts chat messages between the chat SDK model (ChatMessage), the mx SDK model (MXMessage)
 * and a flat bean whose public fields mirror both and are tagged for Gson. The two constructors
 * copy a native message into the bean, base64-encoding the byte payloads of face, sound, pass and
 * custom bodies so they can be held as JSON strings. Going the other way,
 * toMXMessage(WMChatMessage) rebuilds an MXMessage field by field. toChatMessage and
 * toMXMessage(String) parse bean JSON and ask an SDK factory, chosen by msgType, to create a fresh
 * message, decoding the base64 payloads back to bytes. toWMChatMessageListJson turns a list of
 * ChatMessages into a single JSON array string.
 */
package com.wellevia.unity.chat.bean;

import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXFaceMsg;
import com.sdk.mxsdk.bean.body.MXFileMsg;
import com.sdk.mxsdk.bean.body.MXImageMsg;
import com.sdk.mxsdk.bean.body.MXLocationMsg;
import com.sdk.mxsdk.bean.body.MXPassMsg;
import com.sdk.mxsdk.bean.body.MXSoundMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;
import com.sdk.mxsdk.bean.body.MXVideoMsg;
import com.wanmei.vipimsdk.WMKefuSDK;
import com.wellevia.chat.WMChatSDK;
import com.wellevia.chat.message.ChatImageMsg;
import com.wellevia.chat.message.ChatMessage;
import com.wellevia.chat.message.ChatVideoMsg;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.wellevia.unity.chat.bean.message.WMChatAudioMessage;
import com.wellevia.unity.chat.bean.message.WMChatCustomMessage;
import com.wellevia.unity.chat.bean.message.WMChatFaceMessage;
import com.wellevia.unity.chat.bean.message.WMChatFileMessage;
import com.wellevia.unity.chat.bean.message.WMChatImageMessage;
import com.wellevia.unity.chat.bean.message.WMChatLocationMessage;
import com.wellevia.unity.chat.bean.message.WMChatPassMessage;
import com.wellevia.unity.chat.bean.message.WMChatTextMessage;
import com.wellevia.unity.chat.bean.message.WMChatVideoMessage;
import com.wellevia.unity.chat.util.Base64Util;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息
 */
public class WMChatMessage {

    /** 消息唯一标识 */
    @SerializedName("clientMsgId")
    @Expose
    public String clientMsgId;

    /** 消息ID */
    @SerializedName("msgId")
    @Expose
    public long msgId;

    /** 消息Seq */
    @SerializedName("msgSeq")
    @Expose
    public String msgSeq;

    /** 消息时间 */
    @SerializedName("msgTime")
    @Expose
    public long msgTime;

    /** 消息来源,发送方 */
    @SerializedName("from")
    @Expose
    public String from;

    /** 消息去向，接收方 */
    @SerializedName("to")
    @Expose
    public String to;

    /** 群ID */
    @SerializedName("gid")
    @Expose
    public String gid;

    /** AT成员 */
    @SerializedName("atUserList")
    @Expose
    public List<String> atUserList;

    /** 文本消息 */
    @SerializedName("textMsg")
    @Expose
    public WMChatTextMessage textMsg;

    /** 表情消息 */
    @SerializedName("faceMsg")
    @Expose
    public WMChatFaceMessage faceMsg;

    /** 纯图片消息 */
    @SerializedName("imageMsg")
    @Expose
    public WMChatImageMessage imageMsg;

    /** 位置消息 */
    @SerializedName("locationMsg")
    @Expose
    public WMChatLocationMessage locationMsg;

    /** 语音消息 */
    @SerializedName("soundMsg")
    @Expose
    public WMChatAudioMessage soundMsg;

    /** 视频消息 */
    @SerializedName("videoMsg")
    @Expose
    public WMChatVideoMessage videoMsg;

    /** 文件消息 */
    @SerializedName("fileMsg")
    @Expose
    public WMChatFileMessage fileMsg;

    /** 透传消息 */
    @SerializedName("passMsg")
    @Expose
    public WMChatPassMessage passMsg;

    /** 自定义消息 */
    @SerializedName("customMsg")
    @Expose
    public WMChatCustomMessage customMsg;

    /**
     * Event payload string, copied as is from both SDK types and written back by
     * toMXMessage(WMChatMessage); neither factory-based conversion reads it.
     */
    @SerializedName("eventMsg")
    @Expose
    public String eventMsg;

    /**
     * Extension string read from ChatMessage.getGameExt() or MXMessage.getExt() and written back
     * through MXMessage.setExt(), so the JSON key gameExt corresponds to the mx field ext.
     */
    @SerializedName("gameExt")
    @Expose
    public String gameExt;

    /** 发送状态 */
    @SerializedName("sendStatus")
    @Expose
    public int sendStatus;

    /** 消息类型 */
    @SerializedName("msgType")
    @Expose
    public int msgType;

    /** 会话类型 */
    @SerializedName("type")
    @Expose
    public int type;

    /** 消息来自自己 */
    @SerializedName("isFromMe")
    @Expose
    public boolean isFromMe;

    /** 消息已经撤回 */
    @SerializedName("isCancel")
    @Expose
    public boolean isCancel;

    /** At全部成员 */
    @SerializedName("atAll")
    @Expose
    public boolean atAll;

    /** AT自己 */
    @SerializedName("atMe")
    @Expose
    public boolean atMe;

    /** 是否已读 */
    @SerializedName("isRead")
    @Expose
    public boolean isRead;

    /** 消息扩展字段 */
    @SerializedName("localExt")
    @Expose
    public String localExt;

    /** 是否审核失败 */
    @SerializedName("isAuditFailed")
    @Expose
    public boolean isAuditFailed;

    /**
     * Log string taken only from a ChatMessage; the MXMessage constructor leaves it null, and only
     * toChatMessage writes it back, through setLogInfo on the created message.
     */
    @SerializedName("logInfo")
    @Expose
    public String logInfo;

    /**
     * Copies every field of a chat SDK message into this bean; each nested body is converted only
     * when the source body is non-null, so absent bodies stay null here.
     */
    public WMChatMessage(ChatMessage chatMessage) {

        // A null source leaves a bean with all defaults: null strings and bodies, zero ids and
        // types, false flags, so the caller still gets an object rather than an exception.
        if (chatMessage == null) {
            LogUtil.d("chatMessage null.");
            return;
        }

        // Identity, timing and routing fields are copied directly; msgId and msgTime are longs
        // while msgSeq stays a string.
        this.clientMsgId = chatMessage.getClientMsgId();
        this.msgId = chatMessage.getMsgId();
        this.msgSeq = chatMessage.getMsgSeq();
        this.msgTime = chatMessage.getMsgTime();
        this.from = chatMessage.getFrom();
        this.to = chatMessage.getTo();
        this.gid = chatMessage.getGid();
        this.atUserList = chatMessage.getAtUserList();

        if (chatMessage.getTextMsg() != null) {
            this.textMsg = new WMChatTextMessage(chatMessage.getTextMsg().getText());
        }

        if (chatMessage.getFaceMsg() != null) {
            // Face payload bytes become a base64 string; toChatMessage and both toMXMessage
            // variants decode it back with Base64Util.base64Decode.
            this.faceMsg = new WMChatFaceMessage(chatMessage.getFaceMsg().getIndex(), Base64Util.encode(chatMessage.getFaceMsg().getData()));
        }

        // Image metadata is copied per size variant (thumbnail, big, origin), each with uuid, file
        // name, width and height, plus the local path and the original size.
        if (chatMessage.getImageMsg() != null) {
            ChatImageMsg imageMsg = chatMessage.getImageMsg();
            this.imageMsg = new WMChatImageMessage();
            this.imageMsg.path = imageMsg.getPath();
            this.imageMsg.thumbnailUuid = imageMsg.getThumbnailUuid();
            this.imageMsg.thumbnailFileName = imageMsg.getThumbnailFileName();
            this.imageMsg.thumbnailWidth = imageMsg.getThumbnailWidth();
            this.imageMsg.thumbnailHeight = imageMsg.getThumbnailHeight();
            this.imageMsg.bigImgUuid = imageMsg.getBigImgUuid();
            this.imageMsg.bigImgFileName = imageMsg.getBigImgFileName();
            this.imageMsg.bigImgWidth = imageMsg.getBigImgWidth();
            this.imageMsg.bigImgHeight = imageMsg.getBigImgHeight();
            this.imageMsg.originImgUuid = imageMsg.getOriginImgUuid();
            this.imageMsg.originImgFileName = imageMsg.getOriginImgFileName();
            this.imageMsg.originImgWidth = imageMsg.getOriginImgWidth();
            this.imageMsg.originImgHeight = imageMsg.getOriginImgHeight();
            this.imageMsg.originSize = imageMsg.getOriginSize();
        }

        if (chatMessage.getLocationMsg() != null) {
            // Location keeps description, longitude and latitude in that constructor order, the
            // same order both reverse conversions pass back.
            this.locationMsg = new WMChatLocationMessage(chatMessage.getLocationMsg().getDesc(), chatMessage.getLocationMsg().getLongitude(), chatMessage.getLocationMsg().getLatitude());
        }

        if (chatMessage.getSoundMsg() != null) {
            // WMChatAudioMessage takes duration, path, uuid, fileName, base64 data, attachText,
            // format and size in this order; keep the call in step with that constructor.
            this.soundMsg = new WMChatAudioMessage(chatMessage.getSoundMsg().getDuration(), chatMessage.getSoundMsg().getPath(), chatMessage.getSoundMsg().getUuid(), chatMessage.getSoundMsg().getFileName(), Base64Util.encode(chatMessage.getSoundMsg().getData()), chatMessage.getSoundMsg().getAttachText(), chatMessage.getSoundMsg().getFormat(), chatMessage.getSoundMsg().getSize());
        }

        // Video fields are assigned one by one onto an empty bean, covering the video file and its
        // snapshot image.
        if (chatMessage.getVideoMsg() != null) {
            this.videoMsg = new WMChatVideoMessage();
            ChatVideoMsg videoMsg = chatMessage.getVideoMsg();
            this.videoMsg.videoPath = videoMsg.getVideoPath();
            this.videoMsg.snapshotPath = videoMsg.getSnapshotPath();
            this.videoMsg.videoUuid = videoMsg.getVideoUuid();
            this.videoMsg.videoFileName = videoMsg.getVideoFileName();
            this.videoMsg.videoSize = videoMsg.getVideoSize();
            this.videoMsg.videoType = videoMsg.getVideoType();
            this.videoMsg.duration = videoMsg.getDuration();
            this.videoMsg.snapshotUuid = videoMsg.getSnapshotUuid();
            this.videoMsg.snapshotFileName = videoMsg.getSnapshotFileName();
            this.videoMsg.snapshotWidth = videoMsg.getSnapshotWidth();
            this.videoMsg.snapshotHeight = videoMsg.getSnapshotHeight();
            this.videoMsg.snapshotSize = videoMsg.getSnapshotSize();
        }

        if (chatMessage.getFileMsg() != null) {
            this.fileMsg = new WMChatFileMessage(chatMessage.getFileMsg().getPath(), chatMessage.getFileMsg().getName(), chatMessage.getFileMsg().getUuid(), chatMessage.getFileMsg().getFileName(), chatMessage.getFileMsg().getSize());
        }

        // Pass and custom bodies carry only raw bytes, so each is stored as a single base64
        // string.
        if (chatMessage.getPassMsg() != null) {
            this.passMsg = new WMChatPassMessage(Base64Util.encode(chatMessage.getPassMsg().getData()));
        }

        if (chatMessage.getCustomMsg() != null) {
            this.customMsg = new WMChatCustomMessage(Base64Util.encode(chatMessage.getCustomMsg().getData()));
        }

        // Scalar state and flags are copied after the bodies; msgType is the value the JSON-driven
        // factory methods later switch on.
        this.eventMsg = chatMessage.getEventMsg();
        this.gameExt = chatMessage.getGameExt();
        this.sendStatus = chatMessage.getSendStatus();
        this.msgType = chatMessage.getMsgType();
        this.type = chatMessage.getType();
        this.isFromMe = chatMessage.isFromMe();
        this.isCancel = chatMessage.isCancel();
        this.atAll = chatMessage.isAtAll();
        this.atMe = chatMessage.isAtMe();
        this.isRead = chatMessage.isRead();
        this.localExt = chatMessage.getLocalExt();
        this.isAuditFailed = chatMessage.isAuditFailed();
        this.logInfo = chatMessage.getLogInfo();
    }

    /**
     * Mirrors the ChatMessage constructor for mx SDK messages, with the same null handling, body
     * conversions and base64 encoding, so both sources yield the same JSON shape; the one
     * difference is that logInfo is never set here.
     */
    public WMChatMessage(MXMessage mxMessage) {

        if (mxMessage == null) {
            LogUtil.d("mxMessage null.");
            return;
        }

        this.clientMsgId = mxMessage.getClientMsgId();
        this.msgId = mxMessage.getMsgId();
        this.msgSeq = mxMessage.getMsgSeq();
        this.msgTime = mxMessage.getMsgTime();
        this.from = mxMessage.getFrom();
        this.to = mxMessage.getTo();
        this.gid = mxMessage.getGid();
        this.atUserList = mxMessage.getAtUserList();

        if (mxMessage.getTextMsg() != null) {
            this.textMsg = new WMChatTextMessage(mxMessage.getTextMsg().getText());
        }

        if (mxMessage.getFaceMsg() != null) {
            this.faceMsg = new WMChatFaceMessage(mxMessage.getFaceMsg().getIndex(), Base64Util.encode(mxMessage.getFaceMsg().getData()));
        }

        if (mxMessage.getImageMsg() != null) {
            MXImageMsg imageMsg = mxMessage.getImageMsg();
            this.imageMsg = new WMChatImageMessage();
            this.imageMsg.path = imageMsg.getPath();
            this.imageMsg.thumbnailUuid = imageMsg.getThumbnailUuid();
            this.imageMsg.thumbnailFileName = imageMsg.getThumbnailFileName();
            this.imageMsg.thumbnailWidth = imageMsg.getThumbnailWidth();
            this.imageMsg.thumbnailHeight = imageMsg.getThumbnailHeight();
            this.imageMsg.bigImgUuid = imageMsg.getBigImgUuid();
            this.imageMsg.bigImgFileName = imageMsg.getBigImgFileName();
            this.imageMsg.bigImgWidth = imageMsg.getBigImgWidth();
            this.imageMsg.bigImgHeight = imageMsg.getBigImgHeight();
            this.imageMsg.originImgUuid = imageMsg.getOriginImgUuid();
            this.imageMsg.originImgFileName = imageMsg.getOriginImgFileName();
            this.imageMsg.originImgWidth = imageMsg.getOriginImgWidth();
            this.imageMsg.originImgHeight = imageMsg.getOriginImgHeight();
            this.imageMsg.originSize = imageMsg.getOriginSize();
        }

        if (mxMessage.getLocationMsg() != null) {
            this.locationMsg = new WMChatLocationMessage(mxMessage.getLocationMsg().getDesc(), mxMessage.getLocationMsg().getLongitude(), mxMessage.getLocationMsg().getLatitude());
        }

        if (mxMessage.getSoundMsg() != null) {
            this.soundMsg = new WMChatAudioMessage(mxMessage.getSoundMsg().getDuration(), mxMessage.getSoundMsg().getPath(), mxMessage.getSoundMsg().getUuid(), mxMessage.getSoundMsg().getFileName(), Base64Util.encode(mxMessage.getSoundMsg().getData()), mxMessage.getSoundMsg().getAttachText(), mxMessage.getSoundMsg().getFormat(), mxMessage.getSoundMsg().getSize());
        }

        if (mxMessage.getVideoMsg() != null) {
            this.videoMsg = new WMChatVideoMessage();
            MXVideoMsg videoMsg = mxMessage.getVideoMsg();
            this.videoMsg.videoPath = videoMsg.getVideoPath();
            this.videoMsg.snapshotPath = videoMsg.getSnapshotPath();
            this.videoMsg.videoUuid = videoMsg.getVideoUuid();
            this.videoMsg.videoFileName = videoMsg.getVideoFileName();
            this.videoMsg.videoSize = videoMsg.getVideoSize();
            this.videoMsg.videoType = videoMsg.getVideoType();
            this.videoMsg.duration = videoMsg.getDuration();
            this.videoMsg.snapshotUuid = videoMsg.getSnapshotUuid();
            this.videoMsg.snapshotFileName = videoMsg.getSnapshotFileName();
            this.videoMsg.snapshotWidth = videoMsg.getSnapshotWidth();
            this.videoMsg.snapshotHeight = videoMsg.getSnapshotHeight();
            this.videoMsg.snapshotSize = videoMsg.getSnapshotSize();
        }

        if (mxMessage.getFileMsg() != null) {
            this.fileMsg = new WMChatFileMessage(mxMessage.getFileMsg().getPath(), mxMessage.getFileMsg().getName(), mxMessage.getFileMsg().getUuid(), mxMessage.getFileMsg().getFileName(), mxMessage.getFileMsg().getSize());
        }

        if (mxMessage.getPassMsg() != null) {
            this.passMsg = new WMChatPassMessage(Base64Util.encode(mxMessage.getPassMsg().getData()));
        }

        if (mxMessage.getCustomMsg() != null) {
            this.customMsg = new WMChatCustomMessage(Base64Util.encode(mxMessage.getCustomMsg().getData()));
        }

        this.eventMsg = mxMessage.getEventMsg();
        // The mx model names this field ext; it lands in gameExt so both sources share one JSON
        // key.
        this.gameExt = mxMessage.getExt();
        this.sendStatus = mxMessage.getSendStatus();
        this.msgType = mxMessage.getMsgType();
        this.type = mxMessage.getType();
        this.isFromMe = mxMessage.isFromMe();
        this.isCancel = mxMessage.isCancel();
        this.atAll = mxMessage.isAtAll();
        this.atMe = mxMessage.isAtMe();
        this.isRead = mxMessage.isRead();
        this.localExt = mxMessage.getLocalExt();
        this.isAuditFailed = mxMessage.isAuditFailed();
    }

    /**
     * Parses bean JSON and creates a new message through the chat SDK factory picked by msgType.
     * Only the inputs each factory takes are used, so ids, times, sender and flags in the JSON are
     * not carried over. Returns null when parsing yields null or msgType has no case.
     */
    public static ChatMessage toChatMessage(String wmChatMessageJson) {
        WMChatMessage wmChatMessage = GsonUtil.fromJson(wmChatMessageJson, new TypeToken<WMChatMessage>() {
        }.getType());

        if (wmChatMessage == null) {
            LogUtil.e("wmChatMessage null!");
            return null;
        }

        ChatMessage chatMessage = null;
        // Handled codes are 1 text, 2 face, 3 image, 4 location, 5 sound, 6 video, 7 file, 9 pass
        // and 100 custom. The body for the chosen code must be present in the JSON, because it is
        // read without a null check. Any other code, such as 8, falls to default and leaves
        // chatMessage null.
        switch (wmChatMessage.msgType) {
            case 1:
                chatMessage = WMChatSDK.getDefault().createTextMessage(wmChatMessage.textMsg.text);
                break;
            case 3:
                chatMessage = WMChatSDK.getDefault().createImageMessage(wmChatMessage.imageMsg.path);
                break;
            case 5:
                // Sound data arrives as base64 and is decoded to bytes. For example, msgType 5
                // with soundMsg {path, duration, data, attachText} becomes
                // createSoundMessage(path, duration, decoded bytes, attachText).
                chatMessage = WMChatSDK.getDefault().createSoundMessage(wmChatMessage.soundMsg.path, wmChatMessage.soundMsg.duration, Base64Util.base64Decode(wmChatMessage.soundMsg.data), wmChatMessage.soundMsg.attachText);
                break;
            case 6:
                // The chat SDK order is videoPath, snapshotPath, videoType, duration; the mx
                // factory takes snapshotPath last, so the two calls are not interchangeable.
                chatMessage = WMChatSDK.getDefault().createVideoMessage(wmChatMessage.videoMsg.videoPath, wmChatMessage.videoMsg.snapshotPath, wmChatMessage.videoMsg.videoType, wmChatMessage.videoMsg.duration);
                break;
            case 4:
                chatMessage = WMChatSDK.getDefault().createLocationMessage(wmChatMessage.locationMsg.desc, wmChatMessage.locationMsg.longitude, wmChatMessage.locationMsg.latitude);
                break;
            case 7:
                // File creation takes fileName then path; name, uuid and size from the bean are
                // not passed.
                chatMessage = WMChatSDK.getDefault().createFileMessage(wmChatMessage.fileMsg.fileName, wmChatMessage.fileMsg.path);
                break;
            case 2:
                chatMessage = WMChatSDK.getDefault().createFaceMessage(wmChatMessage.faceMsg.index, Base64Util.base64Decode(wmChatMessage.faceMsg.data));
                break;
            case 100:
                chatMessage = WMChatSDK.getDefault().createCustomMessage(Base64Util.base64Decode(wmChatMessage.customMsg.data));
                break;
            case 9:
                chatMessage = WMChatSDK.getDefault().createPassMessage(Base64Util.base64Decode(wmChatMessage.passMsg.data));
                break;
            default:
                break;
        }

        // logInfo is attached after creation because no factory takes it; the guard skips this
        // step when msgType was unknown.
        if (chatMessage != null) {
            chatMessage.setLogInfo(wmChatMessage.logInfo);
        }

        return chatMessage;
    }

    /**
     * Rebuilds a full MXMessage through setter calls, reversing the MXMessage constructor: base64
     * strings go back to bytes and each non-null body becomes its mx counterpart. logInfo and
     * isAuditFailed get no setter call here.
     */
    public static MXMessage toMXMessage(WMChatMessage wmChatMessage) {

        // Unlike the JSON variants, a null bean yields an empty MXMessage rather than null, so
        // this method never returns null.
        if (wmChatMessage == null) {
            LogUtil.e("wmChatMessage null!");
            return new MXMessage();
        }

        MXMessage mxMessage = new MXMessage();
        mxMessage.setClientMsgId(wmChatMessage.clientMsgId);
        mxMessage.setMsgId(wmChatMessage.msgId);
        mxMessage.setMsgSeq(wmChatMessage.msgSeq);
        mxMessage.setMsgTime(wmChatMessage.msgTime);
        mxMessage.setFrom(wmChatMessage.from);
        mxMessage.setTo(wmChatMessage.to);
        mxMessage.setGid(wmChatMessage.gid);
        mxMessage.setAtUserList(wmChatMessage.atUserList);

        // Bodies are converted only when present in the bean, so JSON holding just textMsg
        // produces an MXMessage with only a text body.
        if (wmChatMessage.textMsg != null) {
            mxMessage.setTextMsg(new MXTextMsg(wmChatMessage.textMsg.text));
        }

        if (wmChatMessage.faceMsg != null) {
            mxMessage.setFaceMsg(new MXFaceMsg(wmChatMessage.faceMsg.index, Base64Util.base64Decode(wmChatMessage.faceMsg.data)));
        }

        if (wmChatMessage.imageMsg != null) {
            MXImageMsg imageMsg = new MXImageMsg();
            imageMsg.setPath(wmChatMessage.imageMsg.path);
            imageMsg.setThumbnailUuid(wmChatMessage.imageMsg.thumbnailUuid);
            imageMsg.setThumbnailFileName(wmChatMessage.imageMsg.thumbnailFileName);
            imageMsg.setThumbnailWidth(wmChatMessage.imageMsg.thumbnailWidth);
            imageMsg.setThumbnailHeight(wmChatMessage.imageMsg.thumbnailHeight);
            imageMsg.setBigImgUuid(wmChatMessage.imageMsg.bigImgUuid);
            imageMsg.setBigImgFileName(wmChatMessage.imageMsg.bigImgFileName);
            imageMsg.setBigImgWidth(wmChatMessage.imageMsg.bigImgWidth);
            imageMsg.setBigImgHeight(wmChatMessage.imageMsg.bigImgHeight);
            imageMsg.setOriginImgUuid(wmChatMessage.imageMsg.originImgUuid);
            imageMsg.setOriginImgFileName(wmChatMessage.imageMsg.originImgFileName);
            imageMsg.setOriginImgWidth(wmChatMessage.imageMsg.originImgWidth);
            imageMsg.setOriginImgHeight(wmChatMessage.imageMsg.originImgHeight);
            imageMsg.setOriginSize(wmChatMessage.imageMsg.originSize);
            mxMessage.setImageMsg(imageMsg);
        }

        if (wmChatMessage.locationMsg != null) {
            mxMessage.setLocationMsg(new MXLocationMsg(wmChatMessage.locationMsg.desc, wmChatMessage.locationMsg.longitude, wmChatMessage.locationMsg.latitude));
        }

        // MXSoundMsg receives duration, decoded data, path, attachText and format; uuid, fileName
        // and size held by the bean are not passed.
        if (wmChatMessage.soundMsg != null) {
            mxMessage.setSoundMsg(new MXSoundMsg(wmChatMessage.soundMsg.duration, Base64Util.base64Decode(wmChatMessage.soundMsg.data), wmChatMessage.soundMsg.path, wmChatMessage.soundMsg.attachText, wmChatMessage.soundMsg.format));
        }

        if (wmChatMessage.videoMsg != null) {
            // Only the four creation inputs reach MXVideoMsg; the uuids, sizes and snapshot
            // dimensions held by the bean are not set on it.
            mxMessage.setVideoMsg(new MXVideoMsg(wmChatMessage.videoMsg.videoPath, wmChatMessage.videoMsg.snapshotPath, wmChatMessage.videoMsg.videoType, wmChatMessage.videoMsg.duration));
        }

        if (wmChatMessage.fileMsg != null) {
            // MXFileMsg receives path and name; the factory-based conversions use fileName
            // instead.
            mxMessage.setFileMsg(new MXFileMsg(wmChatMessage.fileMsg.path, wmChatMessage.fileMsg.name));
        }

        if (wmChatMessage.passMsg != null) {
            // A failure while decoding or building the pass body is caught and printed. passMsg
            // then stays unset while the rest of the message is still built; the other bodies have
            // no such guard.
            try {
                mxMessage.setPassMsg(new MXPassMsg(Base64Util.base64Decode(wmChatMessage.passMsg.data)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (wmChatMessage.customMsg != null) {
            mxMessage.setCustomMsg(new MXCustomMsg(Base64Util.base64Decode(wmChatMessage.customMsg.data)));
        }

        // Scalar fields are written last and unconditionally, so defaults for keys missing from
        // the JSON (0, false, null) are written too.
        mxMessage.setEventMsg(wmChatMessage.eventMsg);
        mxMessage.setExt(wmChatMessage.gameExt);
        mxMessage.setSendStatus(wmChatMessage.sendStatus);
        mxMessage.setMsgType(wmChatMessage.msgType);
        mxMessage.setType(wmChatMessage.type);
        mxMessage.setFromMe(wmChatMessage.isFromMe);
        mxMessage.setCancel(wmChatMessage.isCancel);
        mxMessage.setAtAll(wmChatMessage.atAll);
        mxMessage.setAtMe(wmChatMessage.atMe);
        mxMessage.setRead(wmChatMessage.isRead);
        mxMessage.setLocalExt(wmChatMessage.localExt);
        return mxMessage;
    }

    /**
     * Follows the same flow as toChatMessage but through the mx factories reached via
     * WMKefuSDK.getInstance().getMXSdkApi(). The same msgType codes apply, unknown codes return
     * null, and logInfo is not applied.
     */
    public static MXMessage toMXMessage(String wmChatMessageJson) {
        WMChatMessage wmChatMessage = GsonUtil.fromJson(wmChatMessageJson, new TypeToken<WMChatMessage>() {
        }.getType());

        if (wmChatMessage == null) {
            LogUtil.e("wmChatMessage null!");
            return null;
        }

        MXMessage mxMessage = null;
        switch (wmChatMessage.msgType) {
            case 1:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createTextMessage(wmChatMessage.textMsg.text);
                break;
            case 3:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createImageMessage(wmChatMessage.imageMsg.path);
                break;
            case 5:
                // Unlike the chat SDK call, the mx sound factory also takes the audio format.
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createSoundMessage(wmChatMessage.soundMsg.path, wmChatMessage.soundMsg.duration, Base64Util.base64Decode(wmChatMessage.soundMsg.data), wmChatMessage.soundMsg.attachText, wmChatMessage.soundMsg.format);
                break;
            case 6:
                // The argument order here is videoPath, videoType, duration, snapshotPath.
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createVideoMessage(wmChatMessage.videoMsg.videoPath, wmChatMessage.videoMsg.videoType, wmChatMessage.videoMsg.duration, wmChatMessage.videoMsg.snapshotPath);
                break;
            case 4:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createLocationMessage(wmChatMessage.locationMsg.desc, wmChatMessage.locationMsg.longitude, wmChatMessage.locationMsg.latitude);
                break;
            case 7:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createFileMessage(wmChatMessage.fileMsg.fileName, wmChatMessage.fileMsg.path);
                break;
            case 2:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createFaceMessage(wmChatMessage.faceMsg.index, Base64Util.base64Decode(wmChatMessage.faceMsg.data));
                break;
            case 100:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createCustomMessage(Base64Util.base64Decode(wmChatMessage.customMsg.data));
                break;
            case 9:
                mxMessage = WMKefuSDK.getInstance().getMXSdkApi().createPassMessage(Base64Util.base64Decode(wmChatMessage.passMsg.data));
                break;
            default:
                break;
        }
        return mxMessage;
    }

    /**
     * Converts each ChatMessage through the ChatMessage constructor and serializes the resulting
     * beans as one JSON array string.
     */
    public static String toWMChatMessageListJson(List<ChatMessage> list) {

        // Null or empty input returns an empty string rather than a serialized empty list, so
        // callers receive "" in that case.
        if (list == null || list.size() <= 0) {
            LogUtil.e("chatMessages null!");
            return "";
        }

        // Capacity is sized to the input, which is the upper bound on converted entries.
        List<WMChatMessage> wmChatMessageList = new ArrayList<>(list.size());
        // Null elements are logged and skipped, so the array can be shorter than the input: a list
        // of three with one null gives a two-element array. Each message is also logged as JSON
        // before and after conversion.
        for (ChatMessage chatMessage : list) {
            if (chatMessage != null) {
                LogUtil.d("chatMessage=" + GsonUtil.getJsonString(chatMessage));
                WMChatMessage wmChatMessage = new WMChatMessage(chatMessage);
                LogUtil.d("wmChatMessage=" + GsonUtil.getJsonString(wmChatMessage));
                wmChatMessageList.add(wmChatMessage);
            } else {
                LogUtil.e("chatMessage null!");
            }
        }

        return GsonUtil.getJsonString(wmChatMessageList);
    }
}
