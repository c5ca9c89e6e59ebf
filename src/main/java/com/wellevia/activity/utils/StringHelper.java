package com.wellevia.activity.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringHelper {

    /**
     * Encodes a value handed to web pages: Base64 of its UTF-8 bytes, without line breaks.
     */
    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
