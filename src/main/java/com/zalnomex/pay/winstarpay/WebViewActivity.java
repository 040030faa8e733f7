/*
 * Shows a web payment page: onCreate sets up a WebView and, when a url extra is given, POSTs the
 * params extra to it. Navigation to URLs starting with alipay is handed to an external app through
 * an intent, and paths ending in .apk open in a browser; other URLs load inside the view. Back
 * press returns result code 4 with an empty PARAMS extra, while the toolbar arrow just finishes.
 */
package com.zalnomex.pay.winstarpay;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalnomex.pay.R;

/**
 * @Description: web支付页
 */

public class WebViewActivity extends Activity implements View.OnClickListener{
    private WebView webView = null;
    private Toolbar toolbar;

    /**
     * Closes without calling setResult, unlike back press, so the caller gets no result data.
     */
    View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (WebView)findViewById(R.id.webView);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.mipmap.left);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        initWebView();
    }

    public void initWebView(){

        LinearLayout mainLinearLayout = (LinearLayout)findViewById(R.id.mainActivity);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event, including back, to the default handling.
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The scheme prefix check is case-sensitive, while the apk check lowercases the
                // path: a path of /files/App.APK goes to the browser.
                if (url.startsWith("alipay")) {
                    openAlipayUrl(url);
                    return true;
                }else if (Uri.parse(url).getPath() != null && Uri.parse(url).getPath().toLowerCase().endsWith(".apk")) {
                    openInBrowser(url);
                    return true;
                }else {
                    // False lets the WebView load the URL itself.
                    return false;
                }
            }
        });

        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            // The params extra must be present whenever url is set; its bytes are sent as the POST
            // body.
            webView.postUrl(getIntent().getStringExtra("url"),getIntent().getStringExtra("params").getBytes());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing so the caller sees code 4; the super call then
        // finishes an activity that is already finishing.
        finishWithParams("");
        super.onBackPressed();
    }

    private void finishWithParams(String params) {
        // Turns null or empty into an empty string so PARAMS is always a non-null extra.
        if (TextUtils.isEmpty(params)) {
            params = "";
        }
        Intent intent = new Intent();
        intent.putExtra("PARAMS", params);
        setResult(4, intent);
        finish();
    }

    private void openAlipayUrl(String url){
        try {
            // URI_INTENT_SCHEME lets the URL carry a full intent description; a parse failure or
            // no matching activity lands in the catch and shows a toast.
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector and stripping the URI grant flags leaves only an
            // implicit, browsable launch without URI permission grants.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(WebViewActivity.this,"请确认是否安装支付宝",Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void openInBrowser(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    private void downloadFile(String url,String conentDisposition, String mimeType) {
        // Queues a Wi-Fi-only download, saved under the public Downloads directory with a name
        // guessed from the URL, disposition and MIME type, announced on completion but hidden from
        // the downloads UI.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(false);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true);
        int downloadNetworkType = DownloadManager.Request.NETWORK_WIFI;
        request.setAllowedNetworkTypes(downloadNetworkType);
        String fileName = URLUtil.guessFileName(url, conentDisposition, mimeType);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(getApplicationContext().DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);// 把下载任务添加到队列，并开始下载。

    }
}
