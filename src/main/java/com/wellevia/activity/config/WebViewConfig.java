/*
 * Reads WebView container options from a string-to-string parameter map, with one static accessor
 * per option that looks up its own key. Most flags are on only for the exact value "1", while
 * multipleWebview and rotation are on for any non-empty value other than "0". The numeric options
 * parse their value and return zero, after logging the parse error, when the value is missing or
 * not a number. Every accessor reads from the map, so callers must pass a non-null map.
 */
package com.wellevia.activity.config;

import android.text.TextUtils;

import com.wellevia.activity.utils.Logger;

import java.util.Map;

public class WebViewConfig {

    private static final String multipleWebviewKey = "multipleWebview";
    private static final String rotationKey = "rotation";
    private static final String setOrientationKey = "setOrientation";
    private static final String timeoutKey = "timeout";
    private static final String chatPageKey = "chatPage";
    public static final String offlineCacheKey = "offlinecache";
    /**
     * No method in this class reads these four public keys; they are exposed for code that builds
     * or reads the same map.
     */
    public static final String sensorKey = "sensor";
    public static final String sensorLandScapeKey = "sensorLandScape";
    public static final String portraitKey = "portrait";
    public static final String webViewIdKey = "webViewId";

    public static final String hideNavigationBarKey = "hideNavigationBar";
    public static final String notFocusModeKey = "notFocusMode";

    // 异形屏相关
    private static final String cutOutAdaptKey = "cutOutAdapt";
    private static final String fullscreenKey = "fullscreen";

    private static final String closingNoticeKey = "closingNotice";

    private static final String webViewModeKey = "webViewMode";
    private static final String showCloseButtonKey = "showCloseButton";

    // 点击关闭按钮关闭页面时，是否弹窗提示
    public static boolean isClosingNotice(Map<String, String> parameterMap) {
        // Only "1" turns the prompt on; "0", "true" or a missing key all give false.
        final String closingNoticeValue = parameterMap.get(closingNoticeKey);
        return !TextUtils.isEmpty(closingNoticeValue) && "1".equals(closingNoticeValue);
    }

    //设置横竖屏
    public static String getSetOrientation(Map<String, String> parameterMap) {
        final String setOrientationValue = parameterMap.get(setOrientationKey);
        // A missing or empty value becomes "" rather than null, so callers can compare it without
        // a null check.
        if (!TextUtils.isEmpty(setOrientationValue)) {
            return setOrientationValue;
        }
        return "";
    }

    //获取webTimeout
    public static long getTimeout(Map<String, String> parameterMap) {
        final String timeoutValue = parameterMap.get(timeoutKey);
        if (!TextUtils.isEmpty(timeoutValue)) {
            // For example "1500" gives 1500, while "1.5s" or a value beyond the long range throws
            // and falls through to 0L.
            try {
                return Long.parseLong(timeoutValue);
            } catch (NumberFormatException e) {
                Logger.d("offScreenType NumberFormatException e = " + e.getMessage());
            }
        }
        return 0L;
    }

    // 是否隐藏底部导航栏
    public static boolean isHideNavigationBar(Map<String, String> parameterMap) {
        final String hideNavigationBarValue = parameterMap.get(hideNavigationBarKey);
        return !TextUtils.isEmpty(hideNavigationBarValue) && "1".equals(hideNavigationBarValue);
    }

    // 开启窗口是否避开刘海和通信网络栏
    public static boolean isCutOutAdapt(Map<String, String> parameterMap) {
        final String cutOutAdaptValue = parameterMap.get(cutOutAdaptKey);
        return !TextUtils.isEmpty(cutOutAdaptValue) && "1".equals(cutOutAdaptValue);
    }

    // 开启窗口是否沉浸
    public static boolean isFullscreen(Map<String, String> parameterMap) {
        final String fullscreenValue = parameterMap.get(fullscreenKey);
        return !TextUtils.isEmpty(fullscreenValue) && "1".equals(fullscreenValue);
    }

    // 开启多个Web
    public static boolean isMultipleWebview(Map<String, String> parameterMap) {
        // Unlike the flags that accept only "1", any non-empty value other than "0", such as "2"
        // or "yes", turns this on.
        final String multipleWebviewValue = parameterMap.get(multipleWebviewKey);
        return !TextUtils.isEmpty(multipleWebviewValue) && !"0".equals(multipleWebviewValue);
    }

    // 设置WebView可不抢活动页的焦点
    public static boolean isNotFocusMode(Map<String, String> parameterMap) {
        final String notFocusModeValue = parameterMap.get(notFocusModeKey);
        return !TextUtils.isEmpty(notFocusModeValue) && "1".equals(notFocusModeValue);
    }

    // 屏幕是否能旋转
    public static boolean isRotation(Map<String, String> parameterMap) {
        // Same rule as isMultipleWebview: a missing key or "0" means no rotation, and any other
        // value allows it.
        final String rotationValue = parameterMap.get(rotationKey);
        return !TextUtils.isEmpty(rotationValue) && !"0".equals(rotationValue);
    }

    // web容器是否展示关闭按钮
    public static boolean isShowCloseButton(Map<String, String> parameterMap) {
        final String showCloseButtonValue = parameterMap.get(showCloseButtonKey);
        return !TextUtils.isEmpty(showCloseButtonValue) && "1".equals(showCloseButtonValue);
    }

    // webViewMode是否为2
    public static boolean isWebViewModeTwo(Map<String, String> parameterMap) {
        // Mode two and mode one exclude each other, and a missing key or any other value such as
        // "0" makes both checks false.
        final String webViewModeValue = parameterMap.get(webViewModeKey);
        return !TextUtils.isEmpty(webViewModeValue) && "2".equals(webViewModeValue);
    }

    // webViewMode是否为1
    public static boolean isWebViewModeOne(Map<String, String> parameterMap) {
        final String webViewModeValue = parameterMap.get(webViewModeKey);
        return !TextUtils.isEmpty(webViewModeValue) && "1".equals(webViewModeValue);
    }

    //获取offlineCache
    public static int getOfflineCache(Map<String, String> parameterMap) {
        final String offlineCacheValue = parameterMap.get(offlineCacheKey);
        if (!TextUtils.isEmpty(offlineCacheValue)) {
            try {
                // A value such as "3" gives 3, while "abc" or a number outside the int range is
                // caught and the method returns 0.
                return Integer.parseInt(offlineCacheValue);
            } catch (NumberFormatException e) {
                Logger.d("offScreenType NumberFormatException e = " + e.getMessage());
            }
        }
        return 0;
    }

    // 是否为聊天页面
    public static boolean isChatPage(Map<String, String> parameterMap) {
        final String chatPageValue = parameterMap.get(chatPageKey);
        return !TextUtils.isEmpty(chatPageValue) && "1".equals(chatPageValue);
    }
}
