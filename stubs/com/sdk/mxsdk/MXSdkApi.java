// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): the factory of
// outgoing messages.
package com.sdk.mxsdk;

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

import java.io.File;

/**
 * Each factory builds a new outgoing message of the matching msgType (1 text, 2 face, 3 image,
 * 4 location, 5 sound, 6 video, 7 file, 9 pass, 100 custom) holding its body.
 */
public class MXSdkApi {

    public MXMessage createTextMessage(String text) {
        MXMessage message = message(1);
        message.setTextMsg(new MXTextMsg(text));
        return message;
    }

    public MXMessage createFaceMessage(int index, byte[] data) {
        MXMessage message = message(2);
        message.setFaceMsg(new MXFaceMsg(index, data));
        return message;
    }

    /** The image body takes its file name and size from the file at path. */
    public MXMessage createImageMessage(String path) {
        File file = new File(path);
        MXImageMsg body = new MXImageMsg();
        body.setPath(path);
        body.setOriginImgFileName(file.getName());
        body.setOriginSize((int) file.length());
        MXMessage message = message(3);
        message.setImageMsg(body);
        return message;
    }

    public MXMessage createLocationMessage(String desc, String longitude, String latitude) {
        MXMessage message = message(4);
        message.setLocationMsg(new MXLocationMsg(desc, longitude, latitude));
        return message;
    }

    public MXMessage createSoundMessage(String path, int duration, byte[] data, String attachText, String format) {
        MXMessage message = message(5);
        message.setSoundMsg(new MXSoundMsg(duration, data, path, attachText, format));
        return message;
    }

    public MXMessage createVideoMessage(String videoPath, String videoType, int duration, String snapshotPath) {
        MXMessage message = message(6);
        message.setVideoMsg(new MXVideoMsg(videoPath, snapshotPath, videoType, duration));
        return message;
    }

    /** The file body takes its name and size from the file at path; fileName is the caller's. */
    public MXMessage createFileMessage(String fileName, String path) {
        File file = new File(path);
        MXFileMsg body = new MXFileMsg(path, file.getName());
        body.setFileName(fileName);
        body.setSize((int) file.length());
        MXMessage message = message(7);
        message.setFileMsg(body);
        return message;
    }

    public MXMessage createPassMessage(byte[] data) {
        MXMessage message = message(9);
        message.setPassMsg(new MXPassMsg(data));
        return message;
    }

    public MXMessage createCustomMessage(byte[] data) {
        MXMessage message = message(100);
        message.setCustomMsg(new MXCustomMsg(data));
        return message;
    }

    private static MXMessage message(int msgType) {
        MXMessage message = new MXMessage();
        message.setMsgType(msgType);
        return message;
    }
}
