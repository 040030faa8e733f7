package com.zalnomex.yjx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalnomex.payment.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide key/value settings kept in one SharedPreferences file. Lists are stored as JSON.
 */
public class PreferenceStore {
    private static final String PREFS_NAME = "yjx_preferences";

    private static PreferenceStore instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(MyApp.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean put(String key, List<?> list) {
        return preferences.edit().putString(key, gson.toJson(list)).commit();
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    /**
     * The stored list with each element read as clazz, or defValue when the key holds nothing
     * readable.
     */
    public <T> List<T> get(String key, List<T> defValue, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return defValue;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            List<T> list = new ArrayList<>(array.size());
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
            return list;
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
