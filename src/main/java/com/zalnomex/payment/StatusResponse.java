/*
 * Reads a code and a data string from a JSON reply. optInt falls back to -2 and optString to ""
 * when a key is missing, and -2 also covers a code that is not numeric.
 */
package com.zalnomex.payment;

import org.json.JSONObject;

public class StatusResponse extends ApiResponse {
    public int code;
    public String data;

    public StatusResponse(Integer statusCode, JSONObject jsonObject) {
        super(statusCode, jsonObject);
        code = jsonObject.optInt("code", -2);
        data = jsonObject.optString("data", "");
    }
}
