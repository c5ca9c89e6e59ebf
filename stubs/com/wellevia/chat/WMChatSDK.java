// Stand-in for the social chat SDK's entry point: only the message factories that the bridge calls.
package com.wellevia.chat;

import com.wellevia.chat.message.ChatChannelMessage;
import com.wellevia.chat.message.ChatCustomMsg;
import com.wellevia.chat.message.ChatFaceMsg;
import com.wellevia.chat.message.ChatFileMsg;
import com.wellevia.chat.message.ChatImageMsg;
import com.wellevia.chat.message.ChatLocationMsg;
import com.wellevia.chat.message.ChatMessage;
import com.wellevia.chat.message.ChatPassMsg;
import com.wellevia.chat.message.ChatSoundMsg;
import com.wellevia.chat.message.ChatTextMsg;
import com.wellevia.chat.message.ChatVideoMsg;

import java.io.File;

/**
 * Each factory builds a new outgoing message of the matching msgType (1 text, 2 face, 3 image,
 * 4 location, 5 sound, 6 video, 7 file, 9 pass, 100 custom) holding its body.
 */
public class WMChatSDK {
    private static final WMChatSDK DEFAULT = new WMChatSDK();

    public static WMChatSDK getDefault() {
        return DEFAULT;
    }

    public ChatMessage createTextMessage(String text) {
        return new ChatMessage(1, new ChatTextMsg(text));
    }

    public ChatMessage createFaceMessage(int index, byte[] data) {
        return new ChatMessage(2, new ChatFaceMsg(index, data));
    }

    public ChatMessage createImageMessage(String path) {
        return new ChatMessage(3, imageBody(path));
    }

    public ChatMessage createLocationMessage(String desc, String longitude, String latitude) {
        return new ChatMessage(4, new ChatLocationMsg(desc, longitude, latitude));
    }

    public ChatMessage createSoundMessage(String path, int duration, byte[] data, String attachText) {
        return new ChatMessage(5, new ChatSoundMsg(path, duration, data, attachText));
    }

    public ChatMessage createVideoMessage(String videoPath, String snapshotPath, String videoType, int duration) {
        return new ChatMessage(6, new ChatVideoMsg(videoPath, snapshotPath, videoType, duration));
    }

    public ChatMessage createFileMessage(String fileName, String path) {
        return new ChatMessage(7, fileBody(fileName, path));
    }

    public ChatMessage createPassMessage(byte[] data) {
        return new ChatMessage(9, new ChatPassMsg(data));
    }

    public ChatMessage createCustomMessage(byte[] data) {
        return new ChatMessage(100, new ChatCustomMsg(data));
    }

    public ChatChannelMessage createChannelTextMessage(String text) {
        return new ChatChannelMessage(1, new ChatTextMsg(text));
    }

    public ChatChannelMessage createChannelFaceMessage(int index, byte[] data) {
        return new ChatChannelMessage(2, new ChatFaceMsg(index, data));
    }

    public ChatChannelMessage createChannelImageMessage(String path) {
        return new ChatChannelMessage(3, imageBody(path));
    }

    public ChatChannelMessage createChannelLocationMessage(String desc, String longitude, String latitude) {
        return new ChatChannelMessage(4, new ChatLocationMsg(desc, longitude, latitude));
    }

    public ChatChannelMessage createChannelSoundMessage(String path, int duration, byte[] data, String attachText) {
        return new ChatChannelMessage(5, new ChatSoundMsg(path, duration, data, attachText));
    }

    public ChatChannelMessage createChannelVideoMessage(String videoPath, String snapshotPath, String videoType, int duration) {
        return new ChatChannelMessage(6, new ChatVideoMsg(videoPath, snapshotPath, videoType, duration));
    }

    public ChatChannelMessage createChannelFileMessage(String fileName, String path) {
        return new ChatChannelMessage(7, fileBody(fileName, path));
    }

    public ChatChannelMessage createChannelPassMessage(byte[] data) {
        return new ChatChannelMessage(9, new ChatPassMsg(data));
    }

    public ChatChannelMessage createChannelCustomMessage(byte[] data) {
        return new ChatChannelMessage(100, new ChatCustomMsg(data));
    }

    // The image body takes its file name and size from the file at path.
    private static ChatImageMsg imageBody(String path) {
        File file = new File(path);
        return new ChatImageMsg(path, file.getName(), (int) file.length());
    }

    private static ChatFileMsg fileBody(String fileName, String path) {
        File file = new File(path);
        return new ChatFileMsg(path, file.getName(), fileName, (int) file.length());
    }
}
