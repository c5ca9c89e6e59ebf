/*
 * Forwards analytics events to a pluggable IDfgaInterface delegate that is held by a process-wide
 * singleton. Each report method builds a HashMap of string fields, adds a fixed sdkVersion entry
 * and passes the map under a fixed event name to uploadEvent. uploadEvent hands the map to the
 * delegate and then logs the event name and each key and value. init must run before any report,
 * because until then the delegate is null and initAppInfo and uploadEvent return without
 * forwarding or logging, so events are dropped.
 */
package com.wellevia.activity.dfga;

import android.content.Context;

import com.wellevia.activity.annotation.Keep;
import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class DfgaManager implements IDfgaInterface {
    /**
     * Set only by init and null until then, which turns every forward into a no-op.
     */
    private IDfgaInterface delegate;
    /**
     * volatile so that the double-checked locking in getInstance never hands a partly built
     * instance to another thread.
     */
    private static volatile DfgaManager instance;

    private DfgaManager() {
    }

    @Keep
    public static DfgaManager getInstance() {
        // The check outside the lock skips locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DfgaManager.class) {
                if (instance == null) {
                    instance = new DfgaManager();
                }
            }
        }
        return instance;
    }

    @Keep
    public void init(IDfgaInterface delegate) {
        // A null argument installs a DefaultDfgaInterface, so after init the delegate is never
        // null; calling init again replaces the earlier delegate.
        this.delegate = delegate == null ? new DefaultDfgaInterface() : delegate;
    }

    @Override
    public void initAppInfo(Context c, String gameVersion) {
        if (this.delegate == null) {
            return;
        }
        // Logging happens after forwarding, and only when a delegate exists.
        this.delegate.initAppInfo(c, gameVersion);
        Logger.i("dfga taskVersion = " + gameVersion);
    }

    @Override
    public void uploadEvent(String eventName, HashMap params) {
        if (this.delegate == null) {
            return;
        }
        // params must be non-null, because the delegate receives it first and the loop below then
        // walks its keys for verbose logging.
        this.delegate.uploadEvent(eventName, params);
        Logger.d("dfga eventKey = " + eventName);
        for (Object key : params.keySet()) {
            Logger.v("key = " + key.toString() + ", value = " + params.get(key));
        }
    }

    public void reportStartOpenWebUrl(Context context, String url, String type) {
        HashMap<String, String> params = new HashMap<>();
        // User info is fetched with the application context, and its uid, role id and server id
        // are copied in; the other web page reports carry only url, type and, for errors, the
        // error text.
        GameUserInfo info = GameUserInfoHolder.getInstance().getGameUserInfoBean(context.getApplicationContext());
        params.put("url", url);
        params.put("type", type);
        params.put("uid", info.getUid());
        params.put("roleid", info.getRoleId());
        params.put("serverid", info.getServiceId());
        params.put("sdkVersion", "1.31.6");
        uploadEvent("startOpenWebUrlASDK", params);
    }

    public void reportActWebShowUrl(String url, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("type", type);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("actWebShowUrlASDK", params);

    }

    public void reportFinishOpenWebUrl(String url, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("type", type);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("finishOpenWebUrlASDK", params);

    }

    /**
     * error is stored as given, so a null error puts a null value into the map.
     */
    public void reportErrorOpenWebUrl(String url, String type,String error) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("type", type);
        params.put("error", error);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("errorOpenWebUrlASDK", params);
    }

    /**
     * voiceTime and errorCode are sent as decimal text, so 12 becomes "12"; the upload and
     * download reports differ only in the event name.
     */
    public void reportUploadGMEVoice(String openId, String voiceFiel, String URL, int VoiceTime, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", openId);
        params.put("voiceFix", voiceFiel);
        params.put("voiceURL", URL);
        params.put("voiceTime", String.valueOf(VoiceTime));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("UploadGMEVoice", params);

    }

    public void reportDownloadGMEVoice(String openId, String voiceFiel, String URL, int VoiceTime, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", openId);
        params.put("voiceFix", voiceFiel);
        params.put("voiceURL", URL);
        params.put("voiceTime", String.valueOf(VoiceTime));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("DownloadGMEVoice", params);

    }

    /**
     * The four microphone and speaker reports share one field set and differ only in the event
     * name; each int argument is stored through String.valueOf.
     */
    public void reportOpenMicrophone(String roomId, int isHasSpeaker, int isHasMicrophone, int speakerStatus,
                                     int microphoneStatus, int speakerVolume, int microphoneVolume, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("hasSpeaker", String.valueOf(isHasSpeaker));
        params.put("hasMicrophone", String.valueOf(isHasMicrophone));
        params.put("speakerStatus", String.valueOf(speakerStatus));
        params.put("microphoneStatus", String.valueOf(microphoneStatus));
        params.put("speakerVolume", String.valueOf(speakerVolume));
        params.put("microphoneVolume", String.valueOf(microphoneVolume));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("OpenMicrophone", params);

    }

    public void reportCloseMicrophone(String roomId, int isHasSpeaker, int isHasMicrophone, int speakerStatus,
                                      int microphoneStatus, int speakerVolume, int microphoneVolume, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("hasSpeaker", String.valueOf(isHasSpeaker));
        params.put("hasMicrophone", String.valueOf(isHasMicrophone));
        params.put("speakerStatus", String.valueOf(speakerStatus));
        params.put("microphoneStatus", String.valueOf(microphoneStatus));
        params.put("speakerVolume", String.valueOf(speakerVolume));
        params.put("microphoneVolume", String.valueOf(microphoneVolume));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("CloseMicrophone", params);

    }

    public void reportOpenSpeaker(String roomId, int isHasSpeaker, int isHasMicrophone, int speakerStatus,
                                     int microphoneStatus, int speakerVolume, int microphoneVolume, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("hasSpeaker", String.valueOf(isHasSpeaker));
        params.put("hasMicrophone", String.valueOf(isHasMicrophone));
        params.put("speakerStatus", String.valueOf(speakerStatus));
        params.put("microphoneStatus", String.valueOf(microphoneStatus));
        params.put("speakerVolume", String.valueOf(speakerVolume));
        params.put("microphoneVolume", String.valueOf(microphoneVolume));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("OpenSpeaker", params);

    }

    public void reportCloseSpeaker(String roomId, int isHasSpeaker, int isHasMicrophone, int speakerStatus,
                                      int microphoneStatus, int speakerVolume, int microphoneVolume, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("hasSpeaker", String.valueOf(isHasSpeaker));
        params.put("hasMicrophone", String.valueOf(isHasMicrophone));
        params.put("speakerStatus", String.valueOf(speakerStatus));
        params.put("microphoneStatus", String.valueOf(microphoneStatus));
        params.put("speakerVolume", String.valueOf(speakerVolume));
        params.put("microphoneVolume", String.valueOf(microphoneVolume));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("CloseSpeaker", params);

    }

    /**
     * The enter-room and quit-room reports carry the room id, the two presence ints and the error
     * code, with no status or volume fields.
     */
    public void reportEnterVoiceRoom(String roomId, int isHasSpeaker, int isHasMicrophone, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("hasSpeaker", String.valueOf(isHasSpeaker));
        params.put("hasMicrophone", String.valueOf(isHasMicrophone));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("EnterVoiceRoom", params);

    }

    public void reportQuitVoiceRoom(String roomId, int isHasSpeaker, int isHasMicrophone, int errorCode,String GMEsdkVision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("hasSpeaker", String.valueOf(isHasSpeaker));
        params.put("hasMicrophone", String.valueOf(isHasMicrophone));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("GMEsdkVision", GMEsdkVision);
        params.put("sdkVersion", "1.31.6");
        uploadEvent("QuitVoiceRoom", params);

    }

    /**
     * The caller's JSONObject is changed in place: sdkVersion is written into it before its keys
     * are copied, so it replaces any sdkVersion the caller set.
     */
    public void reportCustom(String url,JSONObject obj) {

        HashMap<String, String> params = new HashMap<>();
        try {

            obj.put("sdkVersion", "1.31.6");
            Iterator<String> iter = obj.keys();
            while (iter.hasNext()){
                String key = iter.next();
                // Nested objects are kept as their JSON text, and other values go through
                // optString, so the number 5 becomes "5" and an array becomes its JSON text.
                if(obj.opt(key) instanceof JSONObject){
                    params.put(key, obj.optJSONObject(key).toString());
                }else{
                    params.put(key, obj.optString(key));
                }

            }

        } catch (Exception e) {
            // Any exception, including one from a null obj, is only logged, and the event is still
            // uploaded with whatever fields were copied before it, possibly none.
            Logger.d("dfga customReportASDK e = " + e.getMessage());
        }
        // The url argument is used as the event name itself, not as a field.
        uploadEvent(url, params);

    }

    public void reportCustomizeWebUrl(String key,JSONObject containVal){
        HashMap<String, String> params = new HashMap<>();
        params.put("event", key);
        params.put("sdkVersion", "1.31.6");
        // A null containVal leaves out the value field; otherwise the whole object goes as one
        // JSON string under value, with the key under event.
        if(containVal!=null){
            params.put("value", containVal.toString());
        }

        uploadEvent("customizeWebUrlASDK", params);
    }
}
