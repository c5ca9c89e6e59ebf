/*
 * Runs the activity helpers under Robolectric and prints what each returns: the tracked activity,
 * the saved game user, flags read from a web-view parameter map, session start info, and a run of
 * analytics reports through a printing delegate. The order matters where a step reads what an
 * earlier one set, as with the tracker registered before the activity is built.
 */
package com.wellevia.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.wellevia.activity.config.SessionInfo;
import com.wellevia.activity.config.WebViewConfig;
import com.wellevia.activity.dfga.DfgaManager;
import com.wellevia.activity.dfga.IDfgaInterface;
import com.wellevia.activity.manager.ActivityTracker;
import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.models.GameUserInfoHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The web-activity helpers as an app uses them. Run: mvn -q test -Dtest=ActivitySdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySdkExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the activity is built, so the tracker sees its resume.
        app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // setup() takes the activity through create, start and resume, and the resume records it
        // as current.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Had no activity resumed since registration, getCurrentActivity would return null and
        // this line would throw a NullPointerException.
        System.out.println("tracked activity: " + ActivityTracker.getInstance().getCurrentActivity().getClass().getName());

        // Saves uid "10086", role "role-7" and server "server-3" in memory and in the app's
        // preferences.
        GameUserInfoHolder.getInstance().setGameUserInfoBean(app, new GameUserInfo("10086", "role-7", "server-3"));

        // Every value is a string; the WebViewConfig getters below read from this map.
        Map<String, String> params = new HashMap<>();
        params.put("webViewMode", "2");
        params.put("rotation", "1");
        params.put("showCloseButton", "1");
        params.put("timeout", "15000");
        params.put("offlinecache", "abc");
        System.out.println("web view params " + params);
        System.out.println("  webViewMode 2: " + WebViewConfig.isWebViewModeTwo(params)
                + ", rotation: " + WebViewConfig.isRotation(params)
                + ", close button: " + WebViewConfig.isShowCloseButton(params)
                + ", fullscreen: " + WebViewConfig.isFullscreen(params)
                + ", timeout: " + WebViewConfig.getTimeout(params)
                + ", offline cache: " + WebViewConfig.getOfflineCache(params));

        // Runs before the two reads below.
        SessionInfo.recordStartTime();
        System.out.println("orientation flag: " + SessionInfo.getOrientationFlag());
        System.out.println("start time text: " + SessionInfo.getStartTimeText());

        DfgaManager dfga = DfgaManager.getInstance();
        // The delegate prints each initAppInfo and uploadEvent call it receives.
        dfga.init(new IDfgaInterface() {
            @Override
            public void initAppInfo(Context c, String gameVersion) {
                System.out.println("delegate initAppInfo " + gameVersion);
            }

            @Override
            public void uploadEvent(String eventName, HashMap params) {
                System.out.println("delegate event " + eventName + " " + params);
            }
        });
        // The activity serves as the Context, and "1.0.3" as the game version.
        dfga.initAppInfo(activity, "1.0.3");
        dfga.reportStartOpenWebUrl(activity, "https://events.example.com/spring", "1");
        dfga.reportFinishOpenWebUrl("https://events.example.com/spring", "1");
        dfga.reportEnterVoiceRoom("room-1", 1, 1, 0, "2.9.1");
        // JSONObject parses the nested string at once; malformed JSON would throw a JSONException,
        // which run passes on through throws Exception.
        dfga.reportCustom("lotteryDraw", new JSONObject("{\"prize\":3,\"detail\":{\"pool\":\"gold\"}}"));
    }
}
