/*
 * Sets up a full-window web view with JavaScript enabled, a toolbar whose back arrow closes the
 * screen, and a progress bar fed by page events, then registers the bridge implementation under a
 * name. It also serves as the web view's IWebViewCallback, with every callback method left empty
 * so subclasses override the ones their pages use. CallUrl loads a page once onCreate has built
 * the view.
 */
package com.dradalix.jsbrigetest;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dradalix.jsbrigetest.Utils.Logger;
import com.dradalix.jsbrigetest.core.BKWebChromeClient;
import com.dradalix.jsbrigetest.core.BKWebView;
import com.dradalix.jsbrigetest.core.BKWebViewClient;
import com.dradalix.jsbrigetest.core.BridgeImpl;
import com.dradalix.jsbrigetest.core.IWebViewCallback;
import com.dradalix.jsbrigetest.core.JSBridge;
import com.dradalix.jsbrigetest.core.JSCallBack;
import com.dradalix.jsbrigetest.core.SlowlyProgressBar;

import org.json.JSONObject;

/**
 * webview 与js交互基类
 */

public class WebviewJsBaseActivity extends BaseActivity implements IWebViewCallback {
    /**
     * Assigned in onCreate; subclasses must call super.onCreate before using it or the other view
     * fields.
     */
    public BKWebView mWebView;
    public String userAgent;
    public Toolbar toolbar;
    public SlowlyProgressBar slowlyProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From KitKat on, the status and navigation bars are made translucent so the layout can
        // draw behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_js_base_webview);
        mWebView = (BKWebView) findViewById(R.id.bkWebview);
        toolbar = (Toolbar) findViewById(R.id.hr_title);
        toolbar.setNavigationIcon(R.drawable.left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Wraps the layout's progress bar; the clients below drive it from page-start and progress
        // events.
        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //获取原始ua
        userAgent = webSettings.getUserAgentString();
        Logger.e(this.getClass().getSimpleName() + "old", userAgent);
        // The marker is appended without a separator, so an agent ending in "Safari/537.36"
        // becomes "Safari/537.36webview".
        userAgent += "webview";
        webSettings.setUserAgentString(userAgent);
        // From Lollipop on, secure pages may not load insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new BKWebViewClient(this){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                slowlyProgressBar.onProgressStart();
            }
        });
        mWebView.setWebChromeClient(new BKWebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                slowlyProgressBar.onProgressChange(newProgress);
            }
        });
        // Hands this activity to the web view as its IWebViewCallback, the interface whose methods
        // are implemented below.
        mWebView.setWebViewCallback(this);
        // Images load automatically from KitKat on and are held back on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        JSBridge.register("bk_bridge", BridgeImpl.class);
    }
    /**
     * 加载URL
     */
    public void CallUrl(String url) {
        // Valid only after onCreate, since mWebView is null until then.
        Logger.e(this.getClass().getSimpleName(), "webUrl = " + url);
        mWebView.loadUrl(url);
    }

    /**
     * Empty implementations of IWebViewCallback; subclasses override what their pages need, as
     * JsWebviewActivity does with commonMethod.
     */
    @Override
    public void refreshView() {

    }

    @Override
    public void NextActivity(JSONObject postData) {

    }

    @Override
    public void deelSynchMethod(JSONObject postData, JSCallBack jsb) {

    }

    /**
     * 与js交互 异步操作
     */
    @Override
    public void deelAsynchMethod(JSONObject postData, JSCallBack jsb) {

    }

    /**
     * 与js交互 业务处理
     */
    @Override
    public void commonMethod(JSONObject postData, JSCallBack jsb) {
    }

    @Override
    public void onClick(View v) {

    }
}
