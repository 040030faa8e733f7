package com.zalnomex.payment;

import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the app's link strings (android-app://component=pkg%2f.Cls;launchFlags=...;end, whose body
 * holds the extras of an #Intent fragment, intent: and plain scheme URIs such as
 * yjx://host/path?x=1) into intents and parameters.
 */
public final class UrlParser {

    private static final String APP_SCHEME = "android-app://";

    private UrlParser() {
    }

    /**
     * The intent the link describes, or null when it does not parse.
     */
    public static Intent parseIntent(String url) {
        try {
            if (url.startsWith(APP_SCHEME) && url.indexOf('#') < 0) {
                return Intent.parseUri("intent:#Intent;" + url.substring(APP_SCHEME.length()), Intent.URI_INTENT_SCHEME);
            }
            return Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME | Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            Logger2.log(e);
            return null;
        }
    }

    /**
     * The query parameters of the link's data URI, plus its path under "path".
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        Intent intent = parseIntent(url);
        Uri data = intent == null || intent.getData() == null ? Uri.parse(url) : intent.getData();
        if (data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                params.put(name, data.getQueryParameter(name));
            }
        }
        params.put("path", data.getPath());
        return params;
    }
}
