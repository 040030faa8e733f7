/*
 * Reads either an error message or the aid and subject from a JSON reply.
 */
package com.zalnomex.payment;

import org.json.JSONObject;

public class ShareAuthResponse extends ApiResponse {

    public String aid;
    public String errorMessage;
    public String subject;

    public ShareAuthResponse(Integer statusCode, JSONObject jsonObject) {
        super(statusCode, jsonObject);
        // Either error key selects the error path, so a reply with only "error_code" leaves
        // errorMessage as "" and aid and subject null.
        if (jsonObject.has("error") || jsonObject.has("error_code")) {
            errorMessage = jsonObject.optString("error","");
        } else {
            aid = jsonObject.optString("aid", "");
            subject = jsonObject.optString("sub", "");
        }

    }
}
