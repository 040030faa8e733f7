/*
 * Parses a JSON array in two passes. The array is first read as generic JsonObjects, and then each
 * element is converted to clazz with its own Gson call.
 */
package com.zalnomex.yjx.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonListParser {

    public static <T> List<T> fromJsonList(String response, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        List<JsonObject> jsonList = new Gson().fromJson(response, type);
        List<T> results = new ArrayList<>();
        // Input that parses to null, such as the JSON literal null, yields an empty list rather
        // than null.
        if (jsonList == null) {
            return results;
        }
        for (JsonObject jsonObject : jsonList) {
            results.add(new Gson().fromJson(jsonObject, clazz));
        }
        return results;
    }

}
