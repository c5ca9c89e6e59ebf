/*
 * Tests DfgaManager, a singleton that forwards analytics events to an IDfgaInterface delegate
 * supplied through init. The delegate here records each event name and parameter map in order.
 * last() checks the newest event and that the manager added its sdkVersion entry to it. Before
 * each test, the private static instance field is cleared by reflection, so every test starts from
 * a manager without a delegate and calls init before reporting.
 */
package com.wellevia.activity.dfga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.models.GameUserInfoHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DfgaManagerTest {
    /**
     * names and events grow together, one entry per uploadEvent that reaches the delegate, so
     * index i in each list belongs to the same event.
     */
    private final List<String> names = new ArrayList<>();
    private final List<HashMap> events = new ArrayList<>();
    private String version;
    /**
     * version stays null until the manager forwards an initAppInfo call to this delegate.
     */
    private final IDfgaInterface delegate = new IDfgaInterface() {
        @Override
        public void initAppInfo(Context c, String gameVersion) {
            version = gameVersion;
        }

        @Override
        public void uploadEvent(String eventName, HashMap params) {
            names.add(eventName);
            events.add(params);
        }
    };
    private DfgaManager manager;

    @Before
    public void freshManager() throws Exception {
        // Clearing the cached singleton makes getInstance build a new manager, so a delegate set
        // by an earlier test cannot carry over.
        Field instance = DfgaManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = DfgaManager.getInstance();
    }

    /**
     * Fails unless name is the newest event. The fixed sdkVersion check applies to every report
     * that is inspected through this helper.
     */
    private HashMap last(String name) {
        assertEquals(name, names.get(names.size() - 1));
        HashMap params = events.get(events.size() - 1);
        assertEquals("1.31.6", params.get("sdkVersion"));
        return params;
    }

    @Test
    public void eventsReachTheDelegateOnlyAfterInit() {
        // Before init these calls are dropped rather than queued. After init, names.get(0) is
        // "late" and not "early".
        manager.uploadEvent("early", new HashMap());
        manager.initAppInfo(RuntimeEnvironment.getApplication(), "2.0");
        assertTrue(names.isEmpty());
        assertNull(version);

        manager.init(delegate);
        manager.initAppInfo(RuntimeEnvironment.getApplication(), "2.0");
        HashMap<String, String> params = new HashMap<>();
        params.put("k", "v");
        manager.uploadEvent("late", params);
        assertEquals("2.0", version);
        assertEquals("late", names.get(0));
        // uploadEvent hands the caller's own map object to the delegate, not another map.
        assertSame(params, events.get(0));
    }

    @Test
    public void initWithNullLogsEventsThroughTheDefault() {
        // With a null delegate, events go to a default that writes them to the Android log, where
        // ShadowLog captures them. Clearing the log first leaves only this report's lines to
        // search.
        manager.init(null);
        ShadowLog.clear();
        manager.reportActWebShowUrl("https://a.test/x", "1");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("actWebShowUrlASDK")
                && l.msg.contains("https://a.test/x")));
    }

    @Test
    public void webUrlReportsCarryTheirKeys() {
        manager.init(delegate);
        Context context = RuntimeEnvironment.getApplication();
        // The start report reads uid, roleid and serverid from the GameUserInfoHolder singleton,
        // so the user info must be stored before reporting.
        GameUserInfoHolder.getInstance().setGameUserInfoBean(context, new GameUserInfo("u1", "r1", "s1"));
        manager.reportStartOpenWebUrl(context, "https://a.test", "2");
        HashMap p = last("startOpenWebUrlASDK");
        assertEquals("u1", p.get("uid"));
        assertEquals("r1", p.get("roleid"));
        assertEquals("s1", p.get("serverid"));
        assertEquals("2", p.get("type"));

        manager.reportFinishOpenWebUrl("https://a.test", "2");
        assertEquals("https://a.test", last("finishOpenWebUrlASDK").get("url"));
        manager.reportErrorOpenWebUrl("https://a.test", "2", "404");
        assertEquals("404", last("errorOpenWebUrlASDK").get("error"));
        // A null value leaves the value key out of the map altogether rather than storing null.
        manager.reportCustomizeWebUrl("share", null);
        p = last("customizeWebUrlASDK");
        assertEquals("share", p.get("event"));
        assertFalse(p.containsKey("value"));
    }

    @Test
    public void voiceReportsSendIntsAsText() {
        manager.init(delegate);
        // Int arguments arrive as their decimal text; for example, the 3 passed here is stored as
        // "3" under voiceTime.
        manager.reportUploadGMEVoice("o1", "f.amr", "https://v.test/f", 3, 0, "2.9");
        HashMap p = last("UploadGMEVoice");
        assertEquals("f.amr", p.get("voiceFix"));
        assertEquals("https://v.test/f", p.get("voiceURL"));
        assertEquals("3", p.get("voiceTime"));
        manager.reportDownloadGMEVoice("o1", "f.amr", "u", 4, 1, "2.9");
        assertEquals("1", last("DownloadGMEVoice").get("errorCode"));
        // Only hasMicrophone and microphoneVolume are checked, as "0" and "60". The
        // close-microphone and speaker reports are checked only for their event name and
        // sdkVersion.
        manager.reportOpenMicrophone("room", 1, 0, 1, 0, 80, 60, 0, "2.9");
        p = last("OpenMicrophone");
        assertEquals("0", p.get("hasMicrophone"));
        assertEquals("60", p.get("microphoneVolume"));
        manager.reportCloseMicrophone("room", 1, 1, 1, 1, 1, 1, 0, "2.9");
        last("CloseMicrophone");
        manager.reportOpenSpeaker("room", 1, 1, 1, 1, 1, 1, 0, "2.9");
        last("OpenSpeaker");
        manager.reportCloseSpeaker("room", 1, 1, 1, 1, 1, 1, 0, "2.9");
        last("CloseSpeaker");
        manager.reportEnterVoiceRoom("room", 1, 0, 7, "2.9");
        assertEquals("7", last("EnterVoiceRoom").get("errorCode"));
        manager.reportQuitVoiceRoom("room", 0, 1, 0, "2.9");
        assertEquals("room", last("QuitVoiceRoom").get("roomId"));
    }

    @Test
    public void reportCustomTurnsJsonKeysIntoParams() throws Exception {
        manager.init(delegate);
        // Each top-level JSON key becomes a parameter holding its text form: 5 becomes "5", true
        // becomes "true", and a nested object keeps its JSON text.
        manager.reportCustom("myEvent", new JSONObject("{\"n\":5,\"ok\":true,\"inner\":{\"a\":\"b\"}}"));
        HashMap p = last("myEvent");
        assertEquals("5", p.get("n"));
        assertEquals("true", p.get("ok"));
        assertEquals("{\"a\":\"b\"}", p.get("inner"));
    }
}
