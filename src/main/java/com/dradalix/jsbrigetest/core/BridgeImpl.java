package com.dradalix.jsbrigetest.core;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The bridge methods the page may call (registered with JSBridge); each goes to the screen that
 * hosts the BKWebView.
 */
public class BridgeImpl {

    private static IWebViewCallback callbackOf(WebView webView) {
        return webView instanceof BKWebView ? ((BKWebView) webView).getWebViewCallback() : null;
    }

    public static void refreshView(WebView webView, JSONObject param, JSCallBack callBack) {
        IWebViewCallback callback = callbackOf(webView);
        if (callback != null) {
            callback.refreshView();
        }
    }

    public static void NextActivity(WebView webView, JSONObject param, JSCallBack callBack) {
        IWebViewCallback callback = callbackOf(webView);
        if (callback != null) {
            callback.NextActivity(param);
        }
    }

    public static void deelSynchMethod(WebView webView, JSONObject param, JSCallBack callBack) {
        IWebViewCallback callback = callbackOf(webView);
        if (callback != null) {
            callback.deelSynchMethod(param, callBack);
        }
    }

    public static void deelAsynchMethod(WebView webView, JSONObject param, JSCallBack callBack) {
        IWebViewCallback callback = callbackOf(webView);
        if (callback != null) {
            callback.deelAsynchMethod(param, callBack);
        }
    }

    public static void commonMethod(WebView webView, JSONObject param, JSCallBack callBack) {
        IWebViewCallback callback = callbackOf(webView);
        if (callback != null) {
            callback.commonMethod(param, callBack);
        }
    }
}
