/*
 * Builds a signed POST request whose parameters (the aid, a signature and its timestamp) are sent
 * as headers. Its form, JSON and text bodies are all null, and the reply is parsed as a
 * StatusResponse.
 */
package com.zalnomex.payment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShareImageRequest extends SignedRequest {
    public ShareImageRequest(String aid, String appkey, String accessToken) {
        super("http://service.weibo.com/share/mobilesdk_uppic.php");


        this.method = RequestMethod.POST;
        this.responseClass = StatusResponse.class;
        this.postStyle = PostStyle.APPLICATION;
        this.addParam("aid", aid);
        // The timestamp is read once so the signed value matches the sent one.
        String timestamp = getTimestamp();
        this.addParam("oauth_sign", buildSignature(aid, timestamp, appkey, accessToken));
        this.addParam("oauth_timestamp", timestamp);

    }

    @Override // ApiRequest
    public Map getFormParams() {
        return null;
    }

    /**
     * Copies params into a new map, so changes to the returned map do not touch the request's own
     * parameters.
     */
    @Override // ApiRequest
    public Map getHeaders() {
        Map result = new HashMap();
        result.putAll(this.params);
        return result;
    }

    @Override // ApiRequest
    public JSONObject getJsonBody() {
        return null;
    }

    @Override // ApiRequest
    public String getBodyString() {
        return null;
    }
}
