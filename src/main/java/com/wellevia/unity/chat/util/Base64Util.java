/*
 * Null-tolerant wrappers around android.util.Base64 that use NO_WRAP, so encoded text has no line
 * breaks. For empty input or any exception, encode and decode return an empty string and
 * base64Decode returns null, so callers cannot tell empty input from invalid input.
 */
package com.wellevia.unity.chat.util;

import android.text.TextUtils;
import android.util.Base64;

public class Base64Util {
	
	public static String encode(String data) {
		if (TextUtils.isEmpty(data)) {
			return "";
		}
		try {
			// getBytes() uses the platform default charset, and the new String(data) in decode
			// does the same.
			return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String encode(byte[] data) {
		if(data == null) return "";
		try {
			
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String decode(String base64) {
		if (TextUtils.isEmpty(base64)) {
			return "";
		}
		try {
			byte[] data = Base64.decode(base64, Base64.NO_WRAP);
			return new String(data);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static byte[] base64Decode(String base64) {
		if (TextUtils.isEmpty(base64)) {
			return null;
		}
		try {
			return Base64.decode(base64, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
