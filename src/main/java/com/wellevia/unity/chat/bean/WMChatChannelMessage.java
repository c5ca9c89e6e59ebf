/*
 * Converts chat channel messages between the SDK's ChatChannelMessage objects and a JSON form
 * keyed by the @SerializedName names. The constructor copies the common fields and, for each
 * sub-message the source carries, builds the matching WMChat* object, running face, sound, pass
 * and custom byte payloads through Base64Util.encode. toWMChatChannelMessageJson applies that
 * constructor across a list and serializes the result through GsonUtil. toNativeChannelMessage
 * goes the other way: it parses one JSON object and asks WMChatSDK.getDefault() to create a new
 * message of the kind named by msgType, so only the fields that create call takes, plus logInfo,
 * survive a round trip.
 */
package com.wellevia.unity.chat.bean;

import com.wellevia.chat.WMChatSDK;
import com.wellevia.chat.message.ChatChannelMessage;
import com.wellevia.chat.message.ChatImageMsg;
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
 * All fields are public and annotated, so Gson writes and reads them directly under their
 * serialized names, and each sub-message field stays null unless the source message carried that
 * kind.
 */
public class WMChatChannelMessage {

    @Expose
    @SerializedName("clientMsgId")
    public String clientMsgId;
    @Expose
    @SerializedName("msgId")
    public long msgId;
    @Expose
    @SerializedName("msgSeq")
    public String msgSeq;
    @Expose
    @SerializedName("msgTime")
    public long msgTime;
    @Expose
    @SerializedName("from")
    public String from;
    @Expose
    @SerializedName("atUserList")
    public List<String> atUserList;
    @Expose
    @SerializedName("textMsg")
    public WMChatTextMessage textMsg;
    @Expose
    @SerializedName("faceMsg")
    public WMChatFaceMessage faceMsg;
    @Expose
    @SerializedName("imageMsg")
    public WMChatImageMessage imageMsg;
    @Expose
    @SerializedName("locationMsg")
    public WMChatLocationMessage locationMsg;
    @Expose
    @SerializedName("soundMsg")//Byte[]--base64
    public WMChatAudioMessage soundMsg;
    @Expose
    @SerializedName("videoMsg")
    public WMChatVideoMessage videoMsg;
    @Expose
    @SerializedName("fileMsg")
    public WMChatFileMessage fileMsg;
    @Expose
    @SerializedName("passMsg")//Byte[]--base64
    public WMChatPassMessage passMsg;
    @Expose
    @SerializedName("customMsg")//Byte[]--base64
    public WMChatCustomMessage customMsg;

    @Expose
    @SerializedName("eventMsg")
    public String eventMsg;
    @Expose
    @SerializedName("gameExt")
    public String gameExt;
    @Expose
    @SerializedName("sendStatus")
    public int sendStatus;
    /**
     * Chooses which sub-message toNativeChannelMessage reads and which WMChatSDK create call it
     * makes; a code with no case there makes that method return null.
     */
    @Expose
    @SerializedName("msgType")
    public int msgType;
    @Expose
    @SerializedName("isFromMe")
    public boolean isFromMe;

    @Expose
    @SerializedName("atAll")
    public boolean atAll;
    @Expose
    @SerializedName("atMe")
    public boolean atMe;
    @Expose
    @SerializedName("isRead")
    public boolean isRead;
    @Expose
    @SerializedName("localExt")
    public String localExt;
    @Expose
    @SerializedName("isAuditFailed")
    public boolean isAuditFailed;
    /**
     * logInfo is the only common field that toNativeChannelMessage writes back onto the message it
     * creates.
     */
    @Expose
    @SerializedName("logInfo")
    public String logInfo;
    @Expose
    @SerializedName("cid")
    public String cid;

    /**
     * A null source is only logged, leaving every field at its default: null for strings, lists
     * and sub-messages, 0 for numbers, false for flags.
     */
    public WMChatChannelMessage(ChatChannelMessage chatChannelMessage) {
        if (chatChannelMessage == null) {
            LogUtil.e("mxMessage null!");
            return;
        }
        this.clientMsgId = chatChannelMessage.getClientMsgId();
        this.msgId = chatChannelMessage.getMsgId();
        this.msgSeq = chatChannelMessage.getMsgSeq();
        this.msgTime = chatChannelMessage.getMsgTime();
        this.from = chatChannelMessage.getFrom();
        this.atUserList = chatChannelMessage.getAtUserList();
        // Each sub-message is built only when the SDK returns one, so kinds the source lacks stay
        // null here rather than becoming empty objects.
        if(chatChannelMessage.getTextMsg() != null) {
            this.textMsg = new WMChatTextMessage(chatChannelMessage.getTextMsg().getText());
        }
        if(chatChannelMessage.getFaceMsg() != null) {
            // Face bytes are turned into a string by Base64Util so they can sit in JSON;
            // toNativeChannelMessage restores them with base64Decode.
            this.faceMsg = new WMChatFaceMessage(chatChannelMessage.getFaceMsg().getIndex(), Base64Util.encode(chatChannelMessage.getFaceMsg().getData()));
        }
        if(chatChannelMessage.getImageMsg() != null) {
            // Keeps the path plus uuid, file name and dimensions of the thumbnail, big and
            // original images and the original size, although toNativeChannelMessage later reads
            // only path.
            ChatImageMsg chatImageMsg = chatChannelMessage.getImageMsg();
            this.imageMsg = new WMChatImageMessage();
            this.imageMsg.path = chatImageMsg.getPath();
            this.imageMsg.thumbnailUuid = chatImageMsg.getThumbnailUuid();
            this.imageMsg.thumbnailFileName = chatImageMsg.getThumbnailFileName();
            this.imageMsg.thumbnailWidth = chatImageMsg.getThumbnailWidth();
            this.imageMsg.thumbnailHeight = chatImageMsg.getThumbnailHeight();
            this.imageMsg.bigImgUuid = chatImageMsg.getBigImgUuid();
            this.imageMsg.bigImgFileName = chatImageMsg.getBigImgFileName();
            this.imageMsg.bigImgWidth = chatImageMsg.getBigImgWidth();
            this.imageMsg.bigImgHeight = chatImageMsg.getBigImgHeight();
            this.imageMsg.originImgUuid = chatImageMsg.getOriginImgUuid();
            this.imageMsg.originImgFileName = chatImageMsg.getOriginImgFileName();
            this.imageMsg.originImgWidth = chatImageMsg.getOriginImgWidth();
            this.imageMsg.originImgHeight = chatImageMsg.getOriginImgHeight();
            this.imageMsg.originSize = chatImageMsg.getOriginSize();
        }
        if(chatChannelMessage.getLocationMsg() != null) {
            this.locationMsg = new WMChatLocationMessage(chatChannelMessage.getLocationMsg().getDesc(), chatChannelMessage.getLocationMsg().getLongitude(), chatChannelMessage.getLocationMsg().getLatitude());
        }
        if (chatChannelMessage.getSoundMsg() != null) {
            // The eight sound values are passed positionally, so their order must match
            // WMChatAudioMessage's constructor; the audio bytes are encoded the same way as face
            // data.
            this.soundMsg = new WMChatAudioMessage(chatChannelMessage.getSoundMsg().getDuration(), chatChannelMessage.getSoundMsg().getPath(), chatChannelMessage.getSoundMsg().getUuid(), chatChannelMessage.getSoundMsg().getFileName(), Base64Util.encode(chatChannelMessage.getSoundMsg().getData()), chatChannelMessage.getSoundMsg().getAttachText(), chatChannelMessage.getSoundMsg().getFormat(), chatChannelMessage.getSoundMsg().getSize());
        }
        if (chatChannelMessage.getVideoMsg() != null) {
            // Of these video fields, toNativeChannelMessage later uses only videoPath,
            // snapshotPath, videoType and duration.
            this.videoMsg = new WMChatVideoMessage();
            ChatVideoMsg chatVideoMsg = chatChannelMessage.getVideoMsg();
            this.videoMsg.videoPath = chatVideoMsg.getVideoPath();
            this.videoMsg.snapshotPath = chatVideoMsg.getSnapshotPath();
            this.videoMsg.videoUuid = chatVideoMsg.getVideoUuid();
            this.videoMsg.videoFileName = chatVideoMsg.getVideoFileName();
            this.videoMsg.videoSize = chatVideoMsg.getVideoSize();
            this.videoMsg.videoType = chatVideoMsg.getVideoType();
            this.videoMsg.duration = chatVideoMsg.getDuration();
            this.videoMsg.snapshotUuid = chatVideoMsg.getSnapshotUuid();
            this.videoMsg.snapshotFileName = chatVideoMsg.getSnapshotFileName();
            this.videoMsg.snapshotWidth = chatVideoMsg.getSnapshotWidth();
            this.videoMsg.snapshotHeight = chatVideoMsg.getSnapshotHeight();
            this.videoMsg.snapshotSize = chatVideoMsg.getSnapshotSize();
        }
        if (chatChannelMessage.getFileMsg() != null) {
            // Arguments go in the order path, name, uuid, fileName, size; the reverse conversion
            // passes fileName before path.
            this.fileMsg = new WMChatFileMessage(chatChannelMessage.getFileMsg().getPath(), chatChannelMessage.getFileMsg().getName(), chatChannelMessage.getFileMsg().getUuid(), chatChannelMessage.getFileMsg().getFileName(), chatChannelMessage.getFileMsg().getSize());
        }
        // Pass and custom messages carry only a byte payload, which is encoded like the face data.
        if(chatChannelMessage.getPassMsg() != null) {
            this.passMsg = new WMChatPassMessage(Base64Util.encode(chatChannelMessage.getPassMsg().getData()));
        }
        if(chatChannelMessage.getCustomMsg() != null) {
            this.customMsg = new WMChatCustomMessage(Base64Util.encode(chatChannelMessage.getCustomMsg().getData()));
        }

        // The remaining common fields are copied straight across whichever sub-message was
        // present.
        this.eventMsg = chatChannelMessage.getEventMsg();
        this.gameExt = chatChannelMessage.getGameExt();
        this.sendStatus = chatChannelMessage.getSendStatus();
        this.msgType = chatChannelMessage.getMsgType();
        this.isFromMe = chatChannelMessage.isFromMe();

        this.atAll = chatChannelMessage.isAtAll();
        this.atMe = chatChannelMessage.isAtMe();
        this.isRead = chatChannelMessage.isRead();
        this.localExt = chatChannelMessage.getLocalExt();
        this.isAuditFailed = chatChannelMessage.isAuditFailed();
        this.logInfo = chatChannelMessage.getLogInfo();
        this.cid = chatChannelMessage.getCid();
    }

    /**
     * Returns an empty string, not an empty JSON array, when the list is null or empty; null
     * elements are logged and skipped, so three inputs with one null serialize as a two-element
     * array.
     */
    public static String toWMChatChannelMessageJson(List<ChatChannelMessage> chatChannelMessages) {
        String jsonString = "";
        if (chatChannelMessages != null && chatChannelMessages.size() > 0) {
            List<WMChatChannelMessage> wmChatChannelMessageList = new ArrayList<>(chatChannelMessages.size());
            for (ChatChannelMessage chatChannelMessage : chatChannelMessages) {
                if (chatChannelMessage != null) {
                    // Both the source and the converted message are serialized for these debug
                    // lines, and Java builds the strings before LogUtil is called, so each element
                    // goes through GsonUtil twice before the list itself is serialized.
                    LogUtil.d("chatChannelMessage=" + GsonUtil.getJsonString(chatChannelMessage));
                    WMChatChannelMessage wmChatChannelMessage = new WMChatChannelMessage(chatChannelMessage);
                    LogUtil.d("wmChatChannelMessage=" + GsonUtil.getJsonString(wmChatChannelMessage));
                    wmChatChannelMessageList.add(wmChatChannelMessage);
                } else {
                    LogUtil.e("chatChannelMessage null!");
                }
            }
            jsonString = GsonUtil.getJsonString(wmChatChannelMessageList);
        } else {
            LogUtil.e("chatChannelMessages null!");
        }
        return jsonString;
    }

    /**
     * Builds a fresh SDK message from one JSON object; returns null when parsing yields null or
     * when msgType has no case below.
     */
    public static ChatChannelMessage toNativeChannelMessage(String wmChatChannelMessageJson) {
        // The anonymous TypeToken subclass supplies the target Type that GsonUtil.fromJson parses
        // into.
        WMChatChannelMessage wmChatChannelMessage = GsonUtil.fromJson(wmChatChannelMessageJson, new TypeToken<WMChatChannelMessage>() {
        }.getType());
        if (wmChatChannelMessage == null) {
            LogUtil.e("wmChatChannelMessage null!");
            return null;
        }

        // msgType: 1 text, 2 face, 3 image, 4 location, 5 sound, 6 video, 7 file, 9 pass, 100 custom
        ChatChannelMessage chatChannelMessage = null;
        // Each case dereferences only the sub-message for its own code, so JSON with msgType 4
        // must carry a locationMsg object while the other sub-messages may be absent.
        switch (wmChatChannelMessage.msgType) {
            case 1: {
                chatChannelMessage = WMChatSDK.getDefault().createChannelTextMessage(wmChatChannelMessage.textMsg.text);
                break;
            }
            case 2: {
                // Face data is decoded with base64Decode to recover the bytes the constructor
                // encoded.
                chatChannelMessage = WMChatSDK.getDefault().createChannelFaceMessage(wmChatChannelMessage.faceMsg.index, Base64Util.base64Decode(wmChatChannelMessage.faceMsg.data));
                break;
            }
            case 3: {
                // Only the image path is passed; the uuid, file name and dimension fields from the
                // JSON are not used.
                chatChannelMessage = WMChatSDK.getDefault().createChannelImageMessage(wmChatChannelMessage.imageMsg.path);
                break;
            }
            case 4: {
                chatChannelMessage = WMChatSDK.getDefault().createChannelLocationMessage(wmChatChannelMessage.locationMsg.desc, wmChatChannelMessage.locationMsg.longitude, wmChatChannelMessage.locationMsg.latitude);
                break;
            }
            case 5: {
                // Sound is rebuilt from path, duration, decoded data and attachText; uuid,
                // fileName, format and size are not passed.
                chatChannelMessage = WMChatSDK.getDefault().createChannelSoundMessage(wmChatChannelMessage.soundMsg.path, wmChatChannelMessage.soundMsg.duration, Base64Util.base64Decode(wmChatChannelMessage.soundMsg.data), wmChatChannelMessage.soundMsg.attachText);
                break;
            }
            case 6: {
                chatChannelMessage = WMChatSDK.getDefault().createChannelVideoMessage(wmChatChannelMessage.videoMsg.videoPath, wmChatChannelMessage.videoMsg.snapshotPath, wmChatChannelMessage.videoMsg.videoType, wmChatChannelMessage.videoMsg.duration);
                break;
            }
            case 7: {
                // The file create call takes fileName first and path second, the reverse of
                // WMChatFileMessage's constructor order.
                chatChannelMessage = WMChatSDK.getDefault().createChannelFileMessage(wmChatChannelMessage.fileMsg.fileName, wmChatChannelMessage.fileMsg.path);
                break;
            }
            // Case 100 sits before case 9, which changes nothing because every case ends in break.
            case 100: {
                chatChannelMessage = WMChatSDK.getDefault().createChannelCustomMessage(Base64Util.base64Decode(wmChatChannelMessage.customMsg.data));
                break;
            }
            case 9: {
                chatChannelMessage = WMChatSDK.getDefault().createChannelPassMessage(Base64Util.base64Decode(wmChatChannelMessage.passMsg.data));
                break;
            }
            // A code with no case, such as 8, leaves the result null, so the logInfo step below is
            // skipped and null is returned.
            default:
                break;
        }

        // Of the common fields, only logInfo is applied here; ids, times, sender, mention flags
        // and ext values from the JSON are not set on the new message.
        if (chatChannelMessage != null) {
            chatChannelMessage.setLogInfo(wmChatChannelMessage.logInfo);
        }
        return chatChannelMessage;
    }
}
