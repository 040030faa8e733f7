package com.dradalix.jsbrigetest.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradalix.jsbrigetest.Utils.Logger;

/**
 * Keeps http(s) and file pages in the web view and hands other links (tel:, mailto:, app links) to
 * the system.
 */
public class BKWebViewClient extends WebViewClient {
    protected final Context context;

    public BKWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http") || url.startsWith("file") || url.startsWith("javascript")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.e("BKWebViewClient", "no app for " + url);
        }
        return true;
    }
}
