/*
 * Holds session-wide values: an orientation flag read from the activity that ActivityTracker
 * reports, and a start time that is stored once and returned through StringHelper.encode.
 */
package com.wellevia.activity.config;

import android.content.res.Configuration;

import com.wellevia.activity.manager.ActivityTracker;
import com.wellevia.activity.utils.StringHelper;

public class SessionInfo {
    public static final String sessionKey = "session";
    public static final String portraitKey = "portrait";

    public static final String gameLanguageKey = "gameLanguage";
    public static final String bluetoothNameKey = "bluetoothName";

    /**
     * Epoch milliseconds; -1 means recordStartTime has not run yet.
     */
    private static long startTimeMillis = -1;

    /**
     * Returns "0" when no activity is tracked or the activity is landscape, and "1" for every
     * other orientation value.
     */
    public static String getOrientationFlag() {
        if (ActivityTracker.getInstance().getCurrentActivity() == null) {
            return "0";
        }
        //获取当前设备是否竖屏
        int orientation = ActivityTracker.getInstance().getCurrentActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "0";
        }
        return "1";
    }

    public static String getStartTimeText() {
        return StringHelper.encode(String.valueOf(startTimeMillis));
    }

    public static void recordStartTime() {
        // Only the first call stores a time and later calls keep it, so before that first call
        // getStartTimeText encodes "-1".
        if (startTimeMillis < 0) {
            startTimeMillis = System.currentTimeMillis();
        }
    }
}
