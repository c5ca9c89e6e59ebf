/*
 * Two JSON helpers that treat @Expose differently. fromJson reads only @Expose fields and returns
 * null when parsing throws, while getJsonString writes every field. A new Gson is built on each
 * call.
 */
package com.wellevia.unity.chat.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtil {

    public static <T> T fromJson(String json, Type type) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String getJsonString(Object obj) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(obj);
    }
}
