/*
 * Wraps an X5 WebView from the com.tencent.smtt SDK with a progress bar, an error view and an
 * auto-login layout, all inflated from one layout resource. The chrome and page clients forward
 * their events to overridable hooks for progress, alerts, navigation, errors and image requests.
 * The detached flag is flipped by window attach and detach, and it makes those callbacks skip UI
 * work once the view leaves the window. A script bridge gives pages a token getter, a login hook
 * and a share action. The token check reads pageHost, which onPageStarted writes.
 */
package com.zalnomex.yjx.car_life.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrevo.mvpbase.presentation.lce.view.ErrorView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.FormatUtil;

public class YjxWebView extends FrameLayout {

    /**
     * Message code for the delayed hide of the progress bar; updateProgress posts and removes it,
     * and onDetachedFromWindow clears it.
     */
    private static final int MSG_HIDE_PROGRESS = 1;
    private ProgressBar progressBar;
    private ErrorView errorView;
    private WebView webView;
    private AutoLoginLayout autoLoginLayout;

    /**
     * True from onDetachedFromWindow until the next onAttachedToWindow; the client callbacks check
     * it to skip dialogs, error views and navigation.
     */
    private boolean detached;
    /** Host of the page in the main frame, set as each page starts; the script bridge reads it. */
    private volatile String pageHost;

    public YjxWebView(Context context) {
        this(context, null);
    }

    public YjxWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YjxWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout's children go directly inside this frame, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_webview, this, true);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        errorView = (ErrorView) findViewById(R.id.error_view);
        webView = (WebView) findViewById(R.id.yjx_web_view);
        autoLoginLayout = (AutoLoginLayout) findViewById(R.id.auto_login_layout);

        WebSettings webSetting = webView.getSettings();
        // Scripts must be enabled for pages to call the androidBaseInterface bridge that is added
        // at the end of this method.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
       // setSavePassword is only called up to API 18, the JELLY_BEAN_MR2 level.
       if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
           webSetting.setSavePassword(false);
        }
        webSetting.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (detached) {
                    return;
                }

                // The shown updateProgress returns false, so the base callback also runs; a
                // subclass that returns true suppresses it.
                if (!updateProgress(webView, newProgress)) {
                    super.onProgressChanged(webView, newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                // While detached, the alert is reported as handled and no dialog is shown.
                if (detached) {
                    return true;
                }
                return showAlert(webView, url, message, jsResult);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger2.debug("load url:" + url);

                // Returning true while detached stops the WebView from loading the URL.
                if (detached) {
                    return true;
                }

                return shouldOpenExternal(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (isImageUrl(url)) {
                    return interceptImage(webView, url);
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (isImageUrl(url)) {
                    return interceptImage(webView, url);
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String
                    failingUrl) {
                // This older overload is the one that shows the error view; the request-based
                // overload below only calls super.
                if (!detached) {
                    showLoadError(webView, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // This runs even while detached. A URL with no host gives null here, and getToken
                // then returns null.
                pageHost = Uri.parse(url).getHost();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (detached) {
                    return;
                }

                onPageLoaded(webView, url);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

                if (detached) {
                    return;
                }

                // The 404 handling is reached only through this request-based callback, and only
                // while the view is attached.
                onHttpError(webView, webResourceRequest, webResourceResponse);
            }
        });

        webView.addJavascriptInterface(new WinStarBaseJsInterface(), "androidBaseInterface");
    }

    /**
     * Shows the error view only for a 404 whose request URL equals the WebView's current URL, so a
     * missing image or script doesn't cover the page; other status codes are ignored.
     */
    protected void onHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        //自定义404界面
        if (webResourceRequest != null
                && webResourceResponse != null
                && webView != null
                && webResourceResponse.getStatusCode() == 404) {
            // Fixed description passed to showLoadError, which only logs it; the error view shows
            // the web_load_fail string.
            String error = "页面不存在!!";
            if (webResourceRequest.getUrl().toString().equals(webView.getUrl())) {
                showLoadError(webView, 404, error, webView.getUrl());
            }
        }
    }

    /**
     * Empty hook, called after each page finishes while the view is attached.
     */
    protected void onPageLoaded(WebView webView, String url) {
    }

    protected boolean isImageUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith("yjx_img://");
    }

    protected WebResourceResponse interceptImage(WebView webView, String url) {
        return null;
    }

    public boolean shouldOpenExternal(WebView webView, String url) {
        boolean handle = false;
        Logger2.debug("=== load : %s ===", url);
        // The prefix test keeps both http and https URLs in the WebView and returns false; any
        // other scheme is turned into an intent.
        if (!url.startsWith("http")) {
            // 非web url
            try {
                // The host activity is finished after the intent starts, so leaving for a non-web
                // URL also closes this screen; if startActivity throws, the error is logged and
                // the activity stays open.
                getContext().startActivity(FormatUtil.buildIntent(url));
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
            // Returns true even when the intent failed, so the WebView never tries to load the
            // non-http URL itself.
            handle = true;
        }
        return handle;
    }

    public void showLoadError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger2.warn("=== load : %s, error:%s, description:%s ===", failingUrl, errorCode, description);
        // The error view covers the page with a fixed image and fixed text; errorCode and
        // description only reach the log.
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorHintImageViewBackgroundResource(R.mipmap.avatar_robot_u);
        errorView.setErrorProcessButtonText(getContext().getString(R.string.reload));
        errorView.setErrorMessage(getContext().getString(R.string.web_load_fail));
        // Each call replaces the listener; the button reloads the current page and hides the view,
        // which a later error can show again.
        errorView.setOnErrorProcessListener(new ErrorView.OnErrorProcessListener() {
            @Override
            public void onErrorProcess() {
                YjxWebView.this.webView.reload();
                errorView.setVisibility(View.GONE);
            }
        });
    }

    public boolean updateProgress(WebView webView, int newProgress) {
        progressBar.setProgress(newProgress);
        // Example: progress 50 shows the bar and schedules a hide 4000 ms later; progress 95 hides
        // it and cancels that hide. Each update up to 90 restarts the 4-second timer.
        if (newProgress > 90) {
            progressBar.setVisibility(View.GONE);
            handler.removeMessages(MSG_HIDE_PROGRESS);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            handler.removeMessages(MSG_HIDE_PROGRESS);
            // hide the progress bar if no further progress arrives within 4 seconds
            handler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS, 4000);
        }
        return false;
    }

    public boolean showAlert(WebView webView, String url, String message, final JsResult jsResult) {
        // The dialog's button confirms the JsResult, which lets the page's script continue past
        // alert().
        DialogUtils.showMessage(getContext(), message, new OnClickListener() {
            @Override
            public void onClick(View view) {
                jsResult.confirm();
            }
        });
        // True tells the WebView that the alert was handled, so it shows no dialog of its own.
        return true;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        // With a null base URL, relative links in the data have nothing to resolve against.
        webView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
    }

    public void goBack() {
        webView.goBack();
        // Without this, an error view left over from the page being left would cover the previous
        // page.
        if (errorView != null && errorView.getVisibility() == VISIBLE) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * Exposes the inner WebView for calls this wrapper doesn't forward, such as canGoBack.
     */
    public WebView getWebClient() {
        return webView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared on reattach so that a view moved back into a window handles callbacks again.
        this.detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        // Clearing the pending hide stops the handler from touching the progress bar after detach.
        if (handler != null) {
            handler.removeMessages(MSG_HIDE_PROGRESS);
        }
    }

    /**
     * Field initializers run before the constructor body, so the handler exists before initView
     * installs the clients that use it; the no-argument Handler binds to the looper of the thread
     * that creates the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_PROGRESS:
                    progressBar.setVisibility(GONE);
                    break;
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Logs the measure specs before measuring and the measured size after it; FrameLayout does
        // the measuring itself.
        Log.v("YjxWebView", String.format("widthMeasureSpec:%s, heightMeasureSpec:%s",
                widthMeasureSpec, heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.v("YjxWebView", String.format("width:%s, height:%s", getMeasuredWidth(), getMeasuredHeight()));
    }

    @Keep
    private class WinStarBaseJsInterface {
        /**
         * 获取用户 token
         *
         * @return 用户token; null for a page that is not on the app's own server
         */
        @android.webkit.JavascriptInterface
        public String getToken() {
            String token = null;
            // The token goes only to a page whose host equals the host of the backend URL from
            // ApiProvider; a null pageHost or any other host returns null before the account is
            // read.
            if (pageHost == null || !pageHost.equals(Uri.parse(ApiProvider.backendUrl(ApiProvider.wechatAccessUrlDefault)).getHost())) {
                return null;
            }
            try {
                // Any exception from reading the account is logged, and null is returned.
                token = AccountStore.getInstance().getAccount().getTk();
            } catch (Exception e) {
                Logger2.error(e);
            }
            return token;
        }

        /**
         * 触发自动登录后的回调
         */
        @android.webkit.JavascriptInterface
        public void requestLogin(final String url) {
            // Bridge calls come on the bridge thread; the login and the reload run on the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    // The listener is set only while attached; the Reloader given to
                    // autoLoginLayout loads the URL the page passed when its reload is called.
                    if (autoLoginLayout != null && !detached) {
                        autoLoginLayout.setLoginListener(new Reloader() {
                            @Override
                            public void reload() {
                                if (webView != null) {
                                    webView.loadUrl(url);
                                }
                            }
                        });
                    }
                }
            });
        }

        /**
         * 分享功能
         *
         * @param title       分享的标题
         * @param description h5页面默认的说明
         * @param shareUrl    h5页面默认的链接地址
         */
        @android.webkit.JavascriptInterface
        public void doShare(final String title, final String description, final String shareUrl) {
            // The share board is shown on the UI thread, not on the bridge thread that calls this.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Nothing is shared when the context isn't an Activity, because
                        // ShareAction is built from one.
                        if (getContext() instanceof Activity) {
                            UMWeb umWeb = new UMWeb(shareUrl);
                            umWeb.setDescription(description);
                            umWeb.setTitle(title);
                            // The launcher icon becomes the share thumbnail, since the page passes
                            // no image.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            umWeb.setThumb(new UMImage(getContext(), bitmap));

                            new ShareAction((Activity) getContext()).withMedia(umWeb)
                                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA shareMedia) {
                                            if (webView != null) {
                                                // When sharing starts, the page's toShareBack
                                                // function is called; the result, error and cancel
                                                // callbacks do nothing.
                                                webView.loadUrl("javascript:toShareBack()");
                                            }
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA shareMedia) {

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA shareMedia) {

                                        }
                                    })
                                    .open();
                        }
                    } catch (Exception e) {
                        // Failures while building or opening the share are logged and not reported
                        // to the page.
                        Logger2.error(e);
                    }
                }
            });
        }
    }
}
