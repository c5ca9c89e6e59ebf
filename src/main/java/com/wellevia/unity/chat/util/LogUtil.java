/*
 * Debug-only logging to Logcat, with each message prefixed by the caller's file, line and method.
 * Logging stays off until setDebug() is called and finds the file onesdk_develop.properties in the
 * root of mounted external storage. The check runs once per setDebug call, not once per message.
 * Every d and e overload goes through doLog, which returns at once when debug is off.
 */
package com.wellevia.unity.chat.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class LogUtil {
    /**
     * Set by setDebug and cleared by doLog after an OutOfMemoryError; it is false by default, so
     * nothing is logged before setDebug runs.
     */
    private static boolean isDebug;

    public static final String TAG = "wp_WMChatSDK-Bridge";

    private static final String DEVELOP_FILE_NAME = "onesdk_develop.properties";

    public static void setDebug() {
        isDebug = isDevelopMode();
    }

    public static boolean isFileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    private static synchronized boolean isDevelopMode() {
        boolean isDevelopExist = false;
        // When external storage is not mounted, the file is not looked for and debug stays off.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
            String path = dir + File.separator + DEVELOP_FILE_NAME;
            isDevelopExist = isFileExists(path);
        }
        return isDevelopExist;
    }

    public static void d(String tag, String msg) {
        doLog(Log.DEBUG, tag, msg);
    }

    public static void d(String msg) {
        doLog(Log.DEBUG, TAG, msg);
    }

    public static void e(String tag, String msg) {
        doLog(Log.ERROR, tag, msg);
    }

    public static void e(String msg) {
        doLog(Log.ERROR, TAG, msg);
    }

    private static void doLog(int type, String tag, String msg) {
        if (!isDebug) {
            return;
        }

        // A null or empty tag falls back to TAG.
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }

        final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        try {
            if (stackTraceElements.length >= 5) {
                StackTraceElement traceElement = stackTraceElements[4];
                String className = TextUtils.isEmpty(traceElement.getFileName()) ? traceElement.getClassName() : traceElement.getFileName();
                msg = "[(" + className + ":" + traceElement.getLineNumber() + ")#"
                        + traceElement.getMethodName() + "]" + msg;
            }

            // Levels other than these five are dropped silently; the public methods pass only
            // DEBUG and ERROR.
            switch (type) {
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
            }
        } catch (OutOfMemoryError e) {
            Log.e(tag, e.getMessage());
            isDebug = false;
        }
    }
}
