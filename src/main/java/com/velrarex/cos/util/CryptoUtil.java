/*
 * Signs strings with HMAC-SHA256 for RequestSigner and Base64-encodes bytes onto a single line.
 */
package com.velrarex.cos.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * HMAC-SHA256 of content under key, as lower-case hex.
     */
    public static String sign(String key, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // For a byte, %02x adds 256 to negative values, so each byte gives exactly two
                // characters: 32 digest bytes give 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure inside the try, including a bad key, surfaces as this unchecked
            // exception.
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }

    public static String encode(byte[] bytes) {
        // NO_WRAP keeps the output free of line breaks, however long the input.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
