// Stand-in for the network SDK's logger: android.util.Log under the caller's tag.
package com.one.networksdk.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
