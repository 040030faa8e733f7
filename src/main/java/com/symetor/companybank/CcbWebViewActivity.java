package com.symetor.companybank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A second bank page opened from the bank screen with the "url" extra. The page closes it through
 * ccb_android_js_object.closeWebView(params); the params go back to the bank screen as the "PARAMS"
 * extra (null when the user leaves with back).
 */
public class CcbWebViewActivity extends Activity {
    private WebView webView;
    private String params;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsObject(), "ccb_android_js_object");
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("PARAMS", params));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private class JsObject {
        @JavascriptInterface
        public void closeWebView(final String result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    params = result;
                    finish();
                }
            });
        }
    }
}
