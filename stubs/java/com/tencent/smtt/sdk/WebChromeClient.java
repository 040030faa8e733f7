// Stand-in for the Tencent X5 (TBS) web view SDK (not served by a registry): the browser-UI callbacks
// of the stand-in WebView, called by it from the system web view's android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** Returning false lets the system web view show its own alert. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
