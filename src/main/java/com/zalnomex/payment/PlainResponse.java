/*
 * Passes the status code and JSON to ApiResponse and adds no fields of its own.
 */
package com.zalnomex.payment;

import org.json.JSONObject;

public class PlainResponse extends ApiResponse {
    public PlainResponse(Integer statusCode, JSONObject jsonObject) {
        super(statusCode, jsonObject);
    }
}
