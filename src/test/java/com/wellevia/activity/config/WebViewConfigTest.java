/*
 * Pins down how WebViewConfig reads its settings from a String map of parameters: boolean flags, a
 * two-valued mode, an orientation string and two numbers. Each test builds its map with the params
 * helper and checks the parsed values, including what missing keys and unparseable numbers turn
 * into.
 */
package com.wellevia.activity.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewConfigTest {

    /**
     * Takes alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps its later value.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void readsEverySettingFromTheParameterMap() {
        // Every key is given a value that switches its setting on. The values "2" and "yes" for
        // multipleWebview and rotation show that those flags accept values other than "1", and a
        // negative timeout is passed through as it is.
        Map<String, String> map = params("closingNotice", "1", "hideNavigationBar", "1", "cutOutAdapt", "1",
                "fullscreen", "1", "notFocusMode", "1", "showCloseButton", "1", "chatPage", "1",
                "multipleWebview", "2", "rotation", "yes", "webViewMode", "2", "setOrientation", "landscape",
                "timeout", "-30", "offlinecache", "7");
        assertTrue(WebViewConfig.isClosingNotice(map));
        assertTrue(WebViewConfig.isHideNavigationBar(map));
        assertTrue(WebViewConfig.isCutOutAdapt(map));
        assertTrue(WebViewConfig.isFullscreen(map));
        assertTrue(WebViewConfig.isNotFocusMode(map));
        assertTrue(WebViewConfig.isShowCloseButton(map));
        assertTrue(WebViewConfig.isChatPage(map));
        assertTrue(WebViewConfig.isMultipleWebview(map));
        assertTrue(WebViewConfig.isRotation(map));
        assertTrue(WebViewConfig.isWebViewModeTwo(map));
        assertFalse(WebViewConfig.isWebViewModeOne(map));
        assertEquals("landscape", WebViewConfig.getSetOrientation(map));
        assertEquals(-30L, WebViewConfig.getTimeout(map));
        assertEquals(7, WebViewConfig.getOfflineCache(map));
    }

    /**
     * Splits the flags into two kinds. multipleWebview and rotation are off for "0", while
     * closingNotice and fullscreen are on only for "1", so "true" reads as off.
     */
    @Test
    public void zeroTurnsOffTheNotZeroFlagsAndOtherValuesTheOneOnlyFlags() {
        Map<String, String> map = params("multipleWebview", "0", "rotation", "0", "closingNotice", "true",
                "fullscreen", "0", "webViewMode", "1");
        assertFalse(WebViewConfig.isMultipleWebview(map));
        assertFalse(WebViewConfig.isRotation(map));
        assertFalse(WebViewConfig.isClosingNotice(map));
        assertFalse(WebViewConfig.isFullscreen(map));
        // webViewMode "1" selects mode one and excludes mode two; the first test checks the
        // reverse with "2".
        assertTrue(WebViewConfig.isWebViewModeOne(map));
        assertFalse(WebViewConfig.isWebViewModeTwo(map));
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        // An empty map yields false flags, an empty orientation string and zero numbers, so an
        // absent key reads the same as an off or zero setting.
        Map<String, String> map = params();
        assertFalse(WebViewConfig.isHideNavigationBar(map));
        assertFalse(WebViewConfig.isMultipleWebview(map));
        assertFalse(WebViewConfig.isRotation(map));
        assertFalse(WebViewConfig.isWebViewModeOne(map));
        assertEquals("", WebViewConfig.getSetOrientation(map));
        assertEquals(0L, WebViewConfig.getTimeout(map));
        assertEquals(0, WebViewConfig.getOfflineCache(map));
    }

    @Test
    public void aNonNumberGivesZero() {
        // A value with a unit suffix or with letters is not partly parsed: "5s" gives 0, not 5.
        Map<String, String> map = params("timeout", "5s", "offlinecache", "abc");
        assertEquals(0L, WebViewConfig.getTimeout(map));
        assertEquals(0, WebViewConfig.getOfflineCache(map));
    }
}
