package com.dradalix.jsbrigetest.core;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Takes the page's bridge calls, which come as prompt() messages, to JSBridge.
 */
public class BKWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (JSBridge.isBridgeCall(message)) {
            result.confirm(JSBridge.callJava(view, message));
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
