package com.zalnomex.payment;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Base of the JavaScript object the company-bank page calls: holds the context, the eSafe key, the
 * screen's layout and the web view it serves.
 */
public class BaseJsInterface {
    protected final Context context;
    protected final String key;
    protected final LinearLayout layout;
    protected final WebView webView;

    public BaseJsInterface(Context context, String key, LinearLayout layout, WebView webView) {
        this.context = context;
        this.key = key;
        this.layout = layout;
        this.webView = webView;
    }
}
