// SKELETON (to be written): stand-in for the message layer's factory.
package com.sdk.mxsdk;

import com.sdk.mxsdk.bean.MXMessage;

public class MXSdkApi {
    public MXMessage createTextMessage(String text) { throw new UnsupportedOperationException(); }
    public MXMessage createFaceMessage(int index, byte[] data) { throw new UnsupportedOperationException(); }
    public MXMessage createImageMessage(String path) { throw new UnsupportedOperationException(); }
    public MXMessage createLocationMessage(String desc, String longitude, String latitude) { throw new UnsupportedOperationException(); }
    public MXMessage createSoundMessage(String path, int duration, byte[] data, String attachText, String format) { throw new UnsupportedOperationException(); }
    public MXMessage createVideoMessage(String videoPath, String videoType, int duration, String snapshotPath) { throw new UnsupportedOperationException(); }
    public MXMessage createFileMessage(String fileName, String path) { throw new UnsupportedOperationException(); }
    public MXMessage createPassMessage(byte[] data) { throw new UnsupportedOperationException(); }
    public MXMessage createCustomMessage(byte[] data) { throw new UnsupportedOperationException(); }
}
