/*
 * Screen that carries out the web payment. It wraps the form markup from the intent in an HTML
 * page whose onload handler submits the form named payform, and loads that page into a web view.
 * When the page calls onPayComplete through the JavaScript interface, the screen finishes with
 * RESULT_OK. Link handling keeps http and https pages inside the web view and hands tel links to
 * the system. If building or loading the page throws, the screen shows an error toast and
 * finishes.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.tencent.smtt.sdk.WebView;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.car_life.web.YjxWebView;

import java.util.Locale;

public class WebPayActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>>{

    private static final String EXTRA_FORM_STR = "form_str";
    YjxWebView webView;

    public static Intent newIntent(Context context, String formStr) {
        return new Intent(context, WebPayActivity.class)
                .putExtra(EXTRA_FORM_STR, formStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay);
        initTitleBar();
        initWebView((LinearLayout) findViewById(R.id.content_layout));
        loadFormData();
    }

    private void initWebView(LinearLayout layout) {
        webView = new YjxWebView(this){
            @Override
            public boolean shouldOpenExternal(WebView view, String url) {
                Logger2.logDebug("=== load : %s ===", url);
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                } else if (url.startsWith("tel")) {
                    // If no app can handle the tel link, the failure is logged and the page keeps
                    // running.
                    try {
                        WebPayActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Logger2.logError(e);
                    }
                }
                return true;
            }
        };
        // Exposed to page scripts as androidInterface, so the payment page reports completion by
        // calling androidInterface.onPayComplete().
        webView.getWebClient().addJavascriptInterface(new WinStarJsInterface(), "androidInterface");
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initTitleBar() {
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.illegal_pay));
    }

    private void loadFormData() {
        try {
            String formStr = getIntent().getStringExtra(EXTRA_FORM_STR);
            // The form string must contain a form named payform, because the onload script submits
            // document.payform. The string goes into %s as-is; Locale.CHINA only sets the
            // formatting locale.
            String formHtml = String.format(Locale.CHINA, "<html><body>%s<script type=\"text/javascript\">window.onload=function(){document.payform.submit();}</script></body></html>", formStr);
            Logger2.logDebug("=== load Data %s ===", formHtml);
            // The charset travels in the MIME type, and null is passed as the encoding.
            webView.loadData(formHtml, "text/html; charset=UTF-8", null);
        } catch (Throwable t) {
            Logger2.logError(t);
            showToast(R.string.error_params_empty);
            finish();
        }
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        // Uses the shared default presenter because this screen has no presenter logic of its own.
        return DefaultPresenter.instance;
    }

    @Keep
    private class WinStarJsInterface {
        @JavascriptInterface
        public void onPayComplete() {
            setResult(RESULT_OK);
            finish();
        }
    }
}
