/*
 * Wraps a response and also parses its JSON into a Map with Gson, where JSON numbers become Double
 * values.
 */
package com.zalnomex.payment;

import java.util.Map;

import org.json.JSONObject;

public class MapResponse extends ApiResponse {

    public Map map;

    public MapResponse(Integer statusCode, JSONObject jsonObject) {
        super(statusCode, jsonObject);
        map=new com.google.gson.Gson().fromJson(jsonObject.toString(), Map.class);
    }

}
