/*
 * Logs at debug, info or verbose level, all under the one shared TAG.
 */
package com.wellevia.activity.utils;

import android.util.Log;

public class Logger {
    public static final String TAG = "wp_ActivitySDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
