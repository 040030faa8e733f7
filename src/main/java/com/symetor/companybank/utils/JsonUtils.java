package com.symetor.companybank.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers: beans to and from JSON through Gson, single values read from a JSON text with a
 * default for a missing key or a text that is no JSON object.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String getString(String json, String key, String defaultValue) {
        JSONObject object = parse(json);
        return object == null ? defaultValue : object.optString(key, defaultValue);
    }

    public static int getInt(String json, String key, int defaultValue) {
        JSONObject object = parse(json);
        return object == null ? defaultValue : object.optInt(key, defaultValue);
    }

    public static boolean getBoolean(String json, String key, boolean defaultValue) {
        JSONObject object = parse(json);
        return object == null ? defaultValue : object.optBoolean(key, defaultValue);
    }

    private static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
