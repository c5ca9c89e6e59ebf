package com.wellevia.unity.chat.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the chat SDK's data objects from JSON (single quotes for double) and reads the bridge's output.
 */
final class ChatJson {

    static String q(String json) {
        return json.replace('\'', '"');
    }

    static <T> T of(Class<T> type, String json) {
        return new Gson().fromJson(q(json), type);
    }

    /** One object per JSON text; a null text gives a null entry. */
    static <T> List<T> list(Class<T> type, String... jsons) {
        List<T> list = new ArrayList<>();
        for (String json : jsons) {
            list.add(json == null ? null : of(type, json));
        }
        return list;
    }

    /** Asserts pairs of a dotted path ("0.userList.1.uid") and the value found there. */
    static void has(String json, String... pathsAndValues) {
        for (int i = 0; i < pathsAndValues.length; i += 2) {
            JsonElement e = JsonParser.parseString(json);
            for (String key : pathsAndValues[i].split("\\.")) {
                e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(key)) : e.getAsJsonObject().get(key);
            }
            assertEquals(pathsAndValues[i], pathsAndValues[i + 1], e == null ? null : e.getAsString());
        }
    }
}
