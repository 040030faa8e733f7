package com.zalnomex.payment;

import org.json.JSONObject;

/**
 * Base of the share SDK's responses: the HTTP status and the JSON body that each subclass reads its
 * fields from.
 */
public class ApiResponse {
    public Integer statusCode;
    public JSONObject jsonObject;

    public ApiResponse(Integer statusCode, JSONObject jsonObject) {
        this.statusCode = statusCode;
        this.jsonObject = jsonObject;
    }
}
