package com.dradalix.jsbrigetest.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view of the bridge demo; it knows the screen that answers the page's bridge calls.
 */
public class BKWebView extends WebView {
    private IWebViewCallback webViewCallback;

    public BKWebView(Context context) {
        super(context);
    }

    public BKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BKWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebViewCallback(IWebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public IWebViewCallback getWebViewCallback() {
        return webViewCallback;
    }
}
