package com.dradalix.jsbrigetest.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Answers one bridge call: apply hands the result to the page's JSBridge.onFinish(callbackId, data).
 */
public class JSCallBack {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final WeakReference<WebView> webViewRef;
    private final String callbackId;

    public JSCallBack(WebView webView, String callbackId) {
        this.webViewRef = new WeakReference<WebView>(webView);
        this.callbackId = callbackId;
    }

    public void apply(JSONObject data) {
        final String js = "javascript:JSBridge.onFinish('" + callbackId + "', "
                + (data == null ? "{}" : data.toString()) + ");";
        handler.post(new Runnable() {
            @Override
            public void run() {
                WebView webView = webViewRef.get();
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }
}
