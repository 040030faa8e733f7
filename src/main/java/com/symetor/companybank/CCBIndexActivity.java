/*
 * An Android screen that hosts a server-supplied web page in a WebView and exposes native features
 * to it through a JavaScript bridge named "ccb_android_js_object". On creation it sets up the
 * WebView, asks the server for the page address (getCCBUrl), then posts HostAddress.params to that
 * address and keeps navigation on its host. Page scripts call WebAppInterface methods to request
 * the camera permission, run ID-card or bank-card scans or a liveness face check, send a security
 * request, or save and upload ID-card images. Results go back by loading "javascript:" URLs that
 * call named page functions, with arguments escaped by toJsString. Shared fields (photo, cardFace,
 * idCardEntity, imageBytesFront/Back, securityReq, jsonPicPath) carry data between these calls, so
 * scans must come before createPicture and requestFaceInfo.
 */
package com.symetor.companybank;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.symetor.companybank.Listener.CheckPermissionListener;
import com.symetor.companybank.base.OcrlibInterfaceImpl;
import com.symetor.companybank.constant.HostAddress;
import com.symetor.companybank.controller.MainController;
import com.symetor.companybank.entity.BankEntity;
import com.symetor.companybank.entity.CCBUrlReq;
import com.symetor.companybank.entity.FileUploadEntity;
import com.symetor.companybank.entity.IDCardEntity;
import com.symetor.companybank.entity.SecurityReq;
import com.symetor.companybank.entity.SecurityReqBody;
import com.symetor.companybank.utils.DateUtils;
import com.symetor.companybank.utils.DeviceUtils;
import com.symetor.companybank.utils.EsafeUtils;
import com.symetor.companybank.utils.FileUtils;
import com.symetor.companybank.utils.JsonUtils;
import com.symetor.companybank.utils.LoadingDialogUtils;
import com.symetor.crypto.tp.tool.PromoListAdapter;
import com.intsig.idcardscan.sdk.ISCardScanActivity;
import com.brivono.facelib.impl.FacelibInterface;
import com.brivono.facelib.impl.IBank;
import com.brivono.ocrlib.impl.OcrlibInterface;
import com.zalnomex.payment.BaseJsInterface;
import com.zalnomex.payment.HttpResponse;
import okhttp3.Request;
import com.zalnomex.payment.ResultCallback;

import java.io.File;
import java.util.Calendar;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CCBIndexActivity extends Activity implements View.OnClickListener {
    private String TAG = "CCBIndexActivity";

    private WebView myWebView = null;
    Context mContext;
    private Toolbar toolbar;
    /**
     * When true, loadWebView opens the bundled asset page instead of the server URL, and
     * saveIdCardPic2Cache uses the whole data string as the file name instead of reading File_Nm
     * from it.
     */
    private boolean isUseLocal = false;
    /** Host of the page that loadWebView opened; the web view navigates only within it. */
    private String pageHost;

    /**
     * Codes 1–3 serve both as permission request codes and as startActivityForResult codes, so
     * onPermissionGranted and onActivityResult branch on the same values for the same scan.
     */
    public static final int REQUEST_CODE_IDCARD_SIDE_FRONT = 1;
    public static final int REQUEST_CODE_IDCARD_SIDE_BACK = 2;
    public static final int REQUEST_CODE_BANK_CARD = 3;
    /**
     * Request code for CcbWebViewActivity; its result is forwarded to the page's
     * closeWebViewResult.
     */
    public static final int WEBVIEW_ACTIVITY_CODE = 4;

    /**
     * Single-line Base64 of the first face image from the liveness check; initSecurityReq sends it
     * as the face image unless the page asks for the ID-card portrait.
     */
    String photo = "";
    /**
     * Last response text of the security request, either the decrypted payload or the server's
     * error message; read later by the UI-thread runnables in sendSecurityReq.
     */
    String result = "";
    /**
     * Single-line Base64 of the portrait cut from the ID-card front; set only by a front scan and
     * used when FaceType is 1.
     */
    String cardFace = "";
    /**
     * Created by initFileUpload; uploadFiles writes File_Nm into it before each upload, so
     * initFileUpload must run first, as saveIdCardPic2Cache does.
     */
    FileUploadEntity fileUploadEntity;

    /**
     * Set by initESafe; sendSecurityReq uses it to decrypt the Ret_Enc_Inf field of a successful
     * response.
     */
    PromoListAdapter safe;
    /**
     * Created by initESafe; initSecurityReq calls initESafe itself when this is still null.
     */
    SecurityReq securityReq;
    SecurityReqBody securityReqBody;
    FacelibInterface face;
    OcrlibInterface ocr;
    /**
     * This interface object will be use in js script file*
     */
    BaseJsInterface ccbAndroidJsInterface;

    /**
     * Raw image bytes from the latest front and back ID scans; saveIdCardPic2Cache replaces each
     * with its compressed version before writing it to the cache.
     */
    byte[] imageBytesFront;
    byte[] imageBytesBack;
    /**
     * Holds the cache paths under FrontPicPath and BackPicPath; a side that was never scanned gets
     * an empty path, which makes uploadFiles skip it.
     */
    JSONObject jsonPicPath = new JSONObject();
    /**
     * Base name from the page's File_Nm; uploadFiles appends "_ZM.jpg" for the front and "_FM.jpg"
     * for the back.
     */
    String fileNm = "";

    /**
     * Collects both ID-card sides across two scans; either scan creates it when null, and its
     * being non-null is one of the conditions for using cardFace in initSecurityReq.
     */
    private IDCardEntity idCardEntity;
    private BankEntity bankEntity;

    /**
     * Filled with the WebView's cookies in onPageFinished and passed to MainController.uploadFiles
     * with each image upload.
     */
    CookieStore cookieStore = new BasicCookieStore();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        face = IBank.getInstance(this);
        ocr = OcrlibInterfaceImpl.getInstance(this);
        // Registers the OCR service with its key before any scan can be started.
        ocr.ocrService("", "YOUR_OCR_APP_KEY");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_ccb_index);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.mipmap.left);
        toolbar.setNavigationOnClickListener(backOnClickListener);

        mContext = this;
        myWebView = (WebView) findViewById(R.id.webView);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainActivity);
        // The bridge object must exist before initWebView, which registers it with
        // addJavascriptInterface; it receives the application context, the root layout and the
        // WebView.
        ccbAndroidJsInterface = new WebAppInterface(mContext.getApplicationContext(), mainLayout, myWebView);

        findViewById(R.id.button).setOnClickListener(this);

        // initWebView ends with getCCBUrl, so the page request starts here, before the startup
        // permissions are asked for.
        initWebView();

        //request permission that your application need.
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_WIFI_STATE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                },
                READ_PHONE_STATE_CODE);
    }

    /**
     * The startup request uses code 5 (READ_PHONE_STATE_CODE); onRequestPermissionsResult forwards
     * it to permissionListener, whose switch has no case for 5, so its result starts nothing.
     */
    private void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }


    /**
     * The toolbar arrow closes the screen at once, unlike the back key, which first steps back
     * through the WebView history in onKeyDown.
     */
    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Persists the WebView's cookies when the screen leaves the foreground: CookieSyncManager
        // before Lollipop, CookieManager.flush from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    public void initWebView() {
        WebSettings ws = myWebView.getSettings();

        //enable javascript
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        // enable javascript to open new window
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        //enable web view storage
        ws.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network rather than use cached copies.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(true);
        ws.setDefaultFontSize(18);
        // NARROW_COLUMNS with a wide viewport lets pages set their own width while text columns
        // are fitted to the screen; zoom works by gesture because the on-screen controls are
        // hidden.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);

        ws.setAllowFileAccess(false); //禁止访问文件
        ws.setAllowFileAccessFromFileURLs(false); //禁止从文件的URL跨域访问
        ws.setAllowUniversalAccessFromFileURLs(false); //禁止文件URL访问任意来源

        myWebView.setHorizontalScrollBarEnabled(false);
        myWebView.setVerticalScrollBarEnabled(true);

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs; returning the default result lets the WebView load every resource as
                // usual.
                Log.i(TAG, "polling:shouldInterceptRequest request url:" + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "polling:onPageFinished request url:" + url);
                super.onPageFinished(view, url);
                // Copies the WebView's cookies for this URL into cookieStore. getCookie returns
                // "a=1; b=2"; splitting on ";" gives "a=1" and " b=2", and the limit-2 split keeps
                // any "=" inside a value, so "t=x=y" becomes name "t", value "x=y". Names are
                // trimmed, values are not, and pieces without "=" are skipped.
                String cookieString = CookieManager.getInstance().getCookie(url);
                if (cookieString != null) {
                    String[] pairs = cookieString.split(";");
                    for (String pair : pairs) {
                        String[] nameValue = pair.split("=", 2);
                        if (nameValue != null && nameValue.length > 1) {
                            BasicClientCookie cookie = new BasicClientCookie(nameValue[0].trim(), nameValue[1]);
                            cookieStore.addCookie(cookie);
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "polling:shouldOverrideUrlLoading request url:" + url);
                // Any link whose host differs from pageHost is blocked by returning true, so the
                // WebView stays on the current page. With pageHost "a.example", a link to
                // "b.example" is refused. TextUtils.equals treats two nulls as equal, so while
                // pageHost is null only host-less URLs pass.
                if (!TextUtils.equals(Uri.parse(url).getHost(), pageHost)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i(TAG, "polling:shouldOverrideUrlLoading request url:" + request.getUrl().toString());
                if (!TextUtils.equals(request.getUrl().getHost(), pageHost)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.i(TAG, "polling:onReceivedSslError");
                // cancel() stops the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i(TAG, "polling:onReceivedError");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // install a chrome agent
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts get the default WebView handling.
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Returning false passes every key on, so the back key still reaches onKeyDown.
        myWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies are off by default; this turns them on for
            // this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(myWebView, true);
        }

        //webview enable debugging
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Add Js object to your web appications
        myWebView.addJavascriptInterface(ccbAndroidJsInterface, "ccb_android_js_object");

        // Runs last so the clients, settings and bridge object are in place before the first page
        // load begins.
        getCCBUrl();
    }

    /*
    * 权限 辅助方法；
    * */
    public void initPermissiont(String permission, int code) {
        // Runs the action for code at once when the permission is already granted; otherwise calls
        // onPermissionDeny (empty) and asks, and the answer comes back through
        // onRequestPermissionsResult with the same code. Example: scanBankCard passes 3, and a
        // grant leads to scanBandCard.
        int permissionCheck = ContextCompat.checkSelfPermission
                (
                        this, permission
                );
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (permissionListener != null) {
                permissionListener.onPermissionDeny(code);
            }
            ActivityCompat.requestPermissions(this, new String[]{permission}, code);
        } else {
            if (permissionListener != null)
                permissionListener.onPermissionGranted(code);
        }
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key steps back in the WebView history while there is any; with none left, the
        // default handling finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 5 tags the startup request in onCreate and 7 tags the camera request for the face scan; 1–3
     * are shared with the scans.
     */
    private static final int READ_PHONE_STATE_CODE = 5;
    private static final int OCR_CAMERA_REQUEST_CODE = 6;
    private static final int FACE_CAMERA_REQUEST_CODE = 7;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.button == id) {
        }
    }

    /**
     * Fills securityReq with identifiers from the security library, turning an empty IMEI or GPS
     * value into "", then sends its JSON to the page's createESafeResult. It also runs from
     * initSecurityReq when no request exists yet, and the page gets that callback then too.
     */
    public void initESafe() {
        safe = EsafeUtils.getESafeLib(mContext);
        securityReq = new SecurityReq();
        securityReq.SYS_CODE = safe.getSysCode();
        securityReq.APP_NAME = safe.getAppName();
        securityReq.MP_CODE = safe.getMpCode();
        securityReq.SEC_VERSION = safe.getSecVersion();
        securityReq.APP_IMEI = TextUtils.isEmpty(safe.getImei()) ? "" : safe.getImei();
        securityReq.GPS_INFO = TextUtils.isEmpty(safe.getGpsInfo()) ? "" : safe.getGpsInfo();

        final String json = JsonUtils.toJson(securityReq);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Bridge methods run on a WebView background thread, while loadUrl must run on the
                // UI thread; hence runOnUiThread.
                myWebView.loadUrl("javascript:createESafeResult(" + toJsString(json) + ")");
            }
        });

    }

    /**
     * Maps a granted request code to its action; codes without a case, such as 5, do nothing, and
     * a refusal does nothing either, so the page gets no callback when the camera is denied.
     */
    CheckPermissionListener permissionListener = new CheckPermissionListener() {
        @Override
        public void onPermissionRequestResult(int requestCode, String[] permissions, int[] grantResults) {

        }

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case REQUEST_CODE_BANK_CARD:
                    scanBandCard();
                    break;
                case REQUEST_CODE_IDCARD_SIDE_BACK:
                    scanIDCard(2);
                    break;
                case REQUEST_CODE_IDCARD_SIDE_FRONT:
                    scanIDCard(1);
                    break;
                case FACE_CAMERA_REQUEST_CODE:
                    startfaceScan();
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {
        }
    };

    @SuppressLint("Override")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Requests from initPermissiont ask for one permission,
        // so that is the one that matters; for the six-permission startup request only
        // READ_PHONE_STATE decides, and code 5 has no action anyway.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            permissionListener.onPermissionGranted(requestCode);
        } else {

            permissionListener.onPermissionDeny(requestCode);
        }

        permissionListener.onPermissionRequestResult(requestCode, permissions, grantResults);

    }

    /**
     * 人脸识别
     */
    public void startfaceScan() {
        // Starts a "BLINK" liveness check; the library reports through the callback, which hands
        // errCode and the images to handleFaceResult. Only an exception thrown by the start call
        // itself ends in the catch block.
        try {
            face.startLivenessAsync(mContext, "BLINK", new FacelibInterface.FaceCallback<FacelibInterface.faceInfo[]>() {
                @Override
                public void onResult(int errCode, FacelibInterface.faceInfo[] faceInfos) {
                    handleFaceResult(errCode, faceInfos);
                }
            });

        } catch (Exception e) {
            Log.i("CCBIndexActivity", "Exception:" + e.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                }
            });
        }
    }

    /**
     * 处理人脸识别后的结果
     */
    private void handleFaceResult(final int errCode, final FacelibInterface.faceInfo[] faceInfos) {
        Log.i("CCBIndexActivity", "handleFaceResult success");

        // errCode 0 means success and requires at least one faceInfo. Base64.DEFAULT inserts a
        // line break every 76 characters, so replaceAll removes \r and \n to leave one single-line
        // string.
        if (errCode == 0) {
            photo = Base64.encodeToString(faceInfos[0].img, Base64.DEFAULT).replaceAll("\r|\n", "");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page gets only an empty picture field; the image stays in photo for the
                    // later security request.
                    myWebView.loadUrl("javascript:scanFaceResult('{\"picture\":\"\"}')");
                }
            });
        } else {

            // The outer Runnable runs at once on the current thread; only the inner runOnUiThread
            // changes threads. errCode goes to errorHandle as a bare number.
            new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myWebView.loadUrl("javascript:errorHandle(" + errCode + ",'\u7528\u6237\u53d6\u6d88\u64cd\u4f5c\u3002')");
                        }
                    });
                }
            }.run();
        }
    }

    /**
     * 初始化securityReq对象
     */
    private void initSecurityReq(String data) {
        // A null txCode selects HostAddress.TXCODE in the two-argument version.
        initSecurityReq(data, null);
    }

    /**
     * 初始化securityReq对象
     */
    private void initSecurityReq(String data, String txCode) {
        //赋值请求报文体
        initSecurityReqBody(data);

        // Must follow initSecurityReqBody and precede the field assignments, because it may create
        // securityReq, and it also sends createESafeResult to the page.
        if (securityReq == null) { //防止先前没有点ESafe
            initESafe();
        }

        // A missing BRANCHID becomes "", and a missing FaceType defaults to 2, which selects the
        // camera image.
        String BRANCHID = JsonUtils.getString(data, "BRANCHID", "");

        securityReq.BRANCHID = BRANCHID;

        int faceTypeInt = JsonUtils.getInt(data, "FaceType", 2);

        // Any non-null txCode, whatever its value, selects TXCODE_ZX02; requestFaceInfoZX02 passes
        // "02".
        if (txCode != null) {
            securityReq.TXCODE = HostAddress.TXCODE_ZX02;
        } else {
            securityReq.TXCODE = HostAddress.TXCODE;
        }

        //1 使用证件上的人像，否则使用摄像头拍摄的人像
        if (faceTypeInt == 1 && idCardEntity != null) {
            // The card portrait is used only with FaceType 1 and after some ID scan. A back scan
            // alone also creates idCardEntity, but cardFace is set only by a front scan, so it is
            // still "" then. This overwrites any image the page sent in base64_Ecrp_Txn_Inf.
            securityReqBody.base64_Ecrp_Txn_Inf = cardFace;
        } else {
            securityReqBody.base64_Ecrp_Txn_Inf = photo;
        }
    }

    private void initSecurityReqBody(String data) {
        // Each call builds a new body from the page's JSON; the time stamp and device id are then
        // set here, replacing any values the page sent.
        securityReqBody = JsonUtils.jsonToBean(data, SecurityReqBody.class);
        securityReqBody.SYSTEM_TIME = DateUtils.getCurrentDate(DateUtils.dateFormatTimeStamp);
        securityReqBody.HARDWARESN = DeviceUtils.getDeviceId(mContext);
    }

    /**
     * Posts securityReq and securityReqBody. Res_Rtn_Code "000000" means success: Ret_Enc_Inf is
     * decrypted and passed to requestFaceInfoResult. Another code sends that code and Res_Rtn_Msg
     * to errorHandle. An empty response, a missing key (JSONException) or a network failure sends
     * errorHandle a null code and a fixed message. The loading dialog is dismissed on every path.
     */
    private void sendSecurityReq() {
        MainController.getInstance().postSecurity(mContext, securityReq, securityReqBody, new ResultCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> responString) {
                Log.i("Polling", "xutils post security success." + responString.toString());
                LoadingDialogUtils.getInstance().dismissLoading();

                if (responString != null && !TextUtils.isEmpty(responString.data)) {
                    result = responString.data.toString();
                    Log.i("\u89e3\u5bc6\u524dPolling", "responString.result \uff1a" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(responString.data);
                        String resultCode = jsonObject.getString("Res_Rtn_Code");
                        if ("000000".equals(resultCode)) {
                            //进行解密操作
                            result = safe.decrypt(jsonObject.getString("Ret_Enc_Inf"));
                            // A null or empty decryption becomes "", so the page receives ''
                            // rather than the text 'null' that toJsString would make from null.
                            result = TextUtils.isEmpty(result) ? "" : result;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myWebView.loadUrl("javascript:requestFaceInfoResult(" + toJsString(result) + ")");
                                }
                            });
                        } else {
                            result = jsonObject.getString("Res_Rtn_Msg");
                            final String code = jsonObject.getString("Res_Rtn_Code");
                            new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            myWebView.loadUrl("javascript:errorHandle(" + toJsString(code) + "," + toJsString(result) + ")");
                                        }
                                    });
                                }
                            }.run();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                            }
                        });
                    }
                } else {
                    new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                                }
                            });
                        }
                    }.run();
                }
            }

            @Override
            public void onFailure(Request request, String responString) {
                Log.i("Polling", "send security failure responString" + request.toString() + responString);
                LoadingDialogUtils.getInstance().dismissLoading();
                new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                            }
                        });
                    }
                }.run();
            }
        });
    }

    /**
     * picType 1 uploads the front image and 2 the back. The uploads run one after another: after a
     * successful front upload the callback starts the back upload and deletes the front cache
     * file; a successful back upload deletes its file and calls createPictureResult. A missing or
     * false SUCCESS flag or a network failure ends in errorHandle.
     */
    public void uploadFiles(final int picType) {

        try {
            String path = "";
            if (picType == 1) {
                path = jsonPicPath.getString("FrontPicPath");
                // fileUploadEntity is shared by both uploads, so File_Nm is set again before each
                // one: with fileNm "A1" the front is sent as "A1_ZM.jpg" and the back as
                // "A1_FM.jpg".
                fileUploadEntity.File_Nm = fileNm + "_ZM.jpg";
            } else if (picType == 2) {
                path = jsonPicPath.getString("BackPicPath");
                fileUploadEntity.File_Nm = fileNm + "_FM.jpg";
            }

            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                MainController.getInstance().uploadFiles(
                        cookieStore, file,
                        fileUploadEntity,
                        new ResultCallback<String>() {
                            @Override
                            public void onSuccess(HttpResponse responString) {
                                Log.i("Polling", "upload file success responString" + responString.data);
                                LoadingDialogUtils.getInstance().dismissLoading();
                                boolean uploadFlag = false;
                                if (responString.data != null) {
                                    // A null response body leaves uploadFlag false, which leads to
                                    // the error branch.
                                    uploadFlag = JsonUtils.getBoolean(responString.data.toString(), "SUCCESS", false);
                                }

                                if (uploadFlag && 1 == picType) {
                                    uploadFiles(2);
                                    try {
                                        FileUtils.deleteFile(jsonPicPath.getString("FrontPicPath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else if (uploadFlag && 2 == picType) {
                                    try {
                                        FileUtils.deleteFile(jsonPicPath.getString("BackPicPath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    myWebView.loadUrl("javascript:createPictureResult()");
                                                }
                                            });
                                        }
                                    }.run();
                                } else {
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                                                }
                                            });
                                        }
                                    }.run();
                                }
                            }

                            @Override
                            public void onFailure(Request request, String message) {
                                Log.i("Polling", "upload file failure responString" + request.toString() + message);
                                LoadingDialogUtils.getInstance().dismissLoading();
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                                            }
                                        });
                                    }
                                }.run();
                            }
                        }
                );
            } else if (picType == 2) {
                // With no back image to send, the page is told at once that the pictures are done.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myWebView.loadUrl("javascript:createPictureResult()");
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the upload fields from the page's JSON, each missing key becoming ""; must run before
     * uploadFiles, which fills in File_Nm from fileNm.
     */
    private void initFileUpload(String data) {
        fileUploadEntity = new FileUploadEntity();
        fileUploadEntity.USERID = JsonUtils.getString(data, "USERID", "");
        fileUploadEntity.BRANCHID = JsonUtils.getString(data, "BRANCHID", "");
        fileUploadEntity.TXCODE = JsonUtils.getString(data, "TXCODE", "");
        fileUploadEntity.File_Date = JsonUtils.getString(data, "File_Date", "");
        fileUploadEntity.CCB_IBSVersion = JsonUtils.getString(data, "CCB_IBSVersion", "");
        fileUploadEntity.ACTION = JsonUtils.getString(data, "ACTION", "");

        fileNm =  JsonUtils.getString(data, "File_Nm", "");
    }

    /**
     * sideType 1 picks the front and any other value the back; the chosen request code decides
     * which branch of onActivityResult reads the result.
     */
    private void scanIDCard(int sideType) {
        Intent intent = new Intent(this, ISCardScanActivity.class);

        int side;
        int requestCode;

        // 1 正面，2 反面
        if (1 == sideType) {
            requestCode = REQUEST_CODE_IDCARD_SIDE_FRONT;
            side = 1;
        } else {
            requestCode = REQUEST_CODE_IDCARD_SIDE_BACK;
            side = 2;
        }

        // The OCR library fills the intent with the side and its own options before the scan
        // activity starts.
        ocr.startScanIDCardActivity(intent, side, 80);
        startActivityForResult(intent, requestCode);
    }

    private void scanBandCard() {
        // Bank cards use a different scan activity class from ID cards, with
        // REQUEST_CODE_BANK_CARD for the result.
        Intent intent = new Intent(this, com.intsig.ccrengine.ISCardScanActivity.class);
        ocr.startScanBankCardActivity(intent);
        startActivityForResult(intent, REQUEST_CODE_BANK_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQUEST_CODE_IDCARD_SIDE_FRONT == requestCode) {
            // The result goes to the OCR library even when data is null; page fields are read only
            // when data is present.
            ocr.ScanIDCardActivityResult(resultCode, data);
            if (idCardEntity == null) {
                idCardEntity = new IDCardEntity();
            }

            if (data != null) {
                //拿到证件正面[头像面]信息
                idCardEntity.cardName = data.getStringExtra("com.brivono.ocrlib.name");
                idCardEntity.cardDate = data.getStringExtra("com.brivono.ocrlib.date");
                if (idCardEntity.cardDate != null) {
                    // Calendar.MONTH is zero-based, so March gives 2 and the +1 turns it into 3
                    // before fillZero.
                    Calendar cal = DateUtils.strToCalendar(idCardEntity.cardDate, DateUtils.dateFormatYMD3);
                    idCardEntity.cardYear = cal.get(Calendar.YEAR) + "";
                    idCardEntity.cardMonth = DateUtils.fillZero(cal.get(Calendar.MONTH) + 1);
                    idCardEntity.cardDay = DateUtils.fillZero(cal.get(Calendar.DAY_OF_MONTH));
                }
                idCardEntity.cardSex = data.getStringExtra("com.brivono.ocrlib.sex");
                idCardEntity.cardNation = data.getStringExtra("com.brivono.ocrlib.nation");
                idCardEntity.cardAddress = data.getStringExtra("com.brivono.ocrlib.address");

                idCardEntity.cardID = data.getStringExtra("com.brivono.ocrlib.id");
                imageBytesFront = data.getByteArrayExtra("com.brivono.ocrlib.picture");
                if (imageBytesFront != null) {
                    //Bitmap图象解码，像素等信息均存在于字节数组中，因此对原始字节数组进行解析
                    BitmapFactory.decodeByteArray(imageBytesFront, 0, imageBytesFront.length);
                    // cardImage is the single-line Base64 of the scanned front; a later back scan
                    // replaces it.
                    idCardEntity.cardImage = Base64.encodeToString(imageBytesFront, Base64.DEFAULT).replaceAll("\r|\n", "");
                }

                byte[] bytesFace = data.getByteArrayExtra("com.brivono.ocrlib.avatar");
                if (bytesFace != null) {
                    //Bitmap图象解码，像素等信息均存在于字节数组中，因此对原始字节数组进行解析
                    BitmapFactory.decodeByteArray(bytesFace, 0, bytesFace.length);
                    // Kept for initSecurityReq, which sends it when the page asks for FaceType 1.
                    cardFace = Base64.encodeToString(bytesFace, Base64.DEFAULT).replaceAll("\r|\n", "");
                }

                new Runnable() {
                    @Override
                    public void run() {
                        // Serializes the whole idCardEntity, so fields from an earlier back scan
                        // are included as well.
                        final String json = JsonUtils.toJson(idCardEntity);
                        Log.i(TAG, json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myWebView.loadUrl("javascript:scanIdCardFrontResult(" + toJsString(json) + ")");
                            }
                        });
                    }
                }.run();

            }

        } else if (REQUEST_CODE_IDCARD_SIDE_BACK == requestCode) {
            ocr.ScanIDCardActivityResult(resultCode, data);
            if (idCardEntity == null) {
                idCardEntity = new IDCardEntity();
            }
            if (data != null) {
                //拿到证件反面[国徽面]信息
                idCardEntity.cardAuthority = data.getStringExtra("com.brivono.ocrlib.authority");
                // The validity extra must be present whenever data is non-null, since replace is
                // called on it directly; all dots are removed from it.
                idCardEntity.cardValidity = data.getStringExtra("com.brivono.ocrlib.validity").replace(".", "");

                imageBytesBack = data.getByteArrayExtra("com.brivono.ocrlib.picture");
                if (imageBytesBack != null) {
                    //Bitmap图象解码，像素等信息均存在于字节数组中，因此对原始字节数组进行解析
                    BitmapFactory.decodeByteArray(imageBytesBack, 0, imageBytesBack.length);
                    // Overwrites the front image stored in cardImage, so after both scans
                    // cardImage holds the back image.
                    idCardEntity.cardImage = Base64.encodeToString(imageBytesBack, Base64.DEFAULT).replaceAll("\r|\n", "");
                }

                new Runnable() {
                    @Override
                    public void run() {
                        final String json = JsonUtils.toJson(idCardEntity);
                        Log.i(TAG, json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myWebView.loadUrl("javascript:scanIdCardBackResult(" + toJsString(json) + ")");
                            }
                        });
                    }
                }.run();
            }
        } else if (REQUEST_CODE_BANK_CARD == requestCode) {

            if (bankEntity == null) {
                bankEntity = new BankEntity();
            }

            ocr.ScanBankCardActivityResult(resultCode, data);

            if (data != null) {
                //拿到银行卡正面信息
                bankEntity.bankcardNumber = data.getStringExtra("com.brivono.ocrlib.number").replace(" ", "");
                bankEntity.bankcardBankName = data.getStringExtra("com.brivono.ocrlib.bankname");
                bankEntity.bankcardBandIdentificationNumber = data.getStringExtra("com.brivono.ocrlib.bankidentificationnumber");
                bankEntity.bankcardCardName = data.getStringExtra("com.brivono.ocrlib.cardname");
                bankEntity.bankcardCardType = data.getStringExtra("com.brivono.ocrlib.cardtype");

                byte[] bytesBitmap = data.getByteArrayExtra("com.brivono.ocrlib.bitmap");
                if (bytesBitmap != null) {
                    //Bitmap图象解码，像素等信息均存在于字节数组中，因此对原始字节数组进行解析
                    BitmapFactory.decodeByteArray(bytesBitmap, 0, bytesBitmap.length);
                }

                new Runnable() {
                    @Override
                    public void run() {
                        final String json = JsonUtils.toJson(bankEntity);
                        Log.i(TAG, json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myWebView.loadUrl("javascript:scanBankCardResult(" + toJsString(json) + ")");
                            }
                        });
                    }
                }.run();
            }
        } else if (requestCode == WEBVIEW_ACTIVITY_CODE) {
            // Expects the result intent to be non-null; a missing PARAMS extra reaches the page as
            // the text 'null', because toJsString uses String.valueOf.
            final String params = data.getStringExtra("PARAMS");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myWebView.loadUrl("javascript:closeWebViewResult(" + toJsString(params) + ")");
                }
            });
        }
    }

    /**
     * Compresses each scanned side, writes it to the cache as File_Nm plus "_ZM" or "_FM", records
     * both paths (empty for an unscanned side), prepares the upload fields and starts the chain
     * with the front. The compressed bytes replace the originals, so a second call compresses them
     * again.
     */
    public void saveIdCardPic2Cache(String data) {
        try {
            String backPath = "";
            String frontPath = "";
            String fileName;

//          for test.
            if (isUseLocal) {
                fileName = data;
            } else {
                fileName = JsonUtils.getString(data, "File_Nm", "");
            }

            if (imageBytesFront != null) {
                imageBytesFront = FileUtils.compressBitmap(imageBytesFront, 200);
                frontPath = FileUtils.writeImage2Cache(mContext, imageBytesFront, fileName + "_ZM");
            }

            if (imageBytesBack != null) {
                imageBytesBack = FileUtils.compressBitmap(imageBytesBack, 200);
                backPath = FileUtils.writeImage2Cache(mContext, imageBytesBack, fileName + "_FM");
            }

            jsonPicPath.put("FrontPicPath", frontPath);
            jsonPicPath.put("BackPicPath", backPath);

            initFileUpload(data);
            uploadFiles(1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and its children are removed before destroy(),
        // and all of this happens before super.onDestroy().
        if (myWebView != null) {
            ViewParent parent = myWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(myWebView);
            }
            myWebView.removeAllViews();

            myWebView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Page scripts call these methods on a WebView background thread; methods that touch views or
     * the window move to the UI thread. The constructor passes EsafeUtils.eSafeKey on to
     * BaseJsInterface.
     */
    public class WebAppInterface extends BaseJsInterface {

        WebAppInterface(Context c, LinearLayout mainLayout, WebView myWebView) {
            super(c, EsafeUtils.eSafeKey, mainLayout, myWebView);
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(CCBIndexActivity.this.mContext, toast, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void createESafe(String data) {
            // The argument from the page is ignored; the result arrives later through
            // createESafeResult.
            initESafe();
        }

        @JavascriptInterface
        public void scanFace(String... strings) {
            // The arguments are ignored; once the camera permission is granted, code 7 leads to
            // startfaceScan.
            initPermissiont(Manifest.permission.CAMERA, FACE_CAMERA_REQUEST_CODE);
        }

        @JavascriptInterface
        public void requestFaceInfo(String data) {
            // Expects an earlier face scan (photo), or a front ID scan when FaceType is 1;
            // otherwise the image sent is "".
            initSecurityReq(data);
            sendSecurityReq();
        }

        @JavascriptInterface
        public void requestFaceInfoZX02(String data) {
            initSecurityReq(data, "02");
            sendSecurityReq();
        }

        @JavascriptInterface
        public void sendParams(String params) {
            // Echoes the text back to scanFaceResult with " success" appended: "abc" arrives as
            // 'abc success'.
            final String json = params;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CCBIndexActivity.this.myWebView.loadUrl("javascript:scanFaceResult(" + toJsString(json + " success") + ")");
                }
            });
        }


        @JavascriptInterface
        public void scanIdCardFront() {
            initPermissiont(Manifest.permission.CAMERA, REQUEST_CODE_IDCARD_SIDE_FRONT);

        }

        @JavascriptInterface
        public void scanIdCardBack() {
            initPermissiont(Manifest.permission.CAMERA, REQUEST_CODE_IDCARD_SIDE_BACK);
        }

        @JavascriptInterface
        public void scanBankCard() {
            initPermissiont(Manifest.permission.CAMERA, REQUEST_CODE_BANK_CARD);
        }


        @JavascriptInterface
        public void createPicture(String data) {
            // Expects the ID-card scans to have run first; sides never scanned are not uploaded.
            saveIdCardPic2Cache(data);
        }

        @JavascriptInterface
        public void openWebView(String url) {
            // The page's URL goes to CcbWebViewActivity, and its result comes back through
            // onActivityResult with WEBVIEW_ACTIVITY_CODE.
            Intent webviewActivityIntent = new Intent(CCBIndexActivity.this.mContext, CcbWebViewActivity.class);
            webviewActivityIntent.putExtra("url", url);
            startActivityForResult(webviewActivityIntent, WEBVIEW_ACTIVITY_CODE);
        }

        @JavascriptInterface
        public void copyToClipboard(String appFlag) {

            // Puts the given text on the clipboard as plain text under the label "Label".
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", appFlag));
        }

        /**
         * FLAG_SECURE keeps this window out of screenshots and off non-secure displays for as long
         * as the window exists; the argument is ignored, and the flag is set on the UI thread.
         */
        @JavascriptInterface
        public void forBidScreenCap(String appFlag) {
            ((Activity) CCBIndexActivity.this.mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Activity) CCBIndexActivity.this.mContext).getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE
                            , WindowManager.LayoutParams.FLAG_SECURE);
                }
            });
        }
    }

    /**
     * Reads the userId extra from the starting intent (null when absent) and asks the server for
     * the page URL. A non-empty answer goes to loadWebView, an empty one just returns, and a
     * network failure calls the page's errorHandle.
     */
    private void getCCBUrl() {
        Intent intent = getIntent();
        String user_id = intent.getStringExtra("userId");
        CCBUrlReq req = new CCBUrlReq(user_id);
        MainController.getInstance().getCCBUrl(mContext, req,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(HttpResponse<String> responString) {
                        LoadingDialogUtils.getInstance().dismissLoading();
                        if (responString == null || TextUtils.isEmpty(responString.data)) {
                            return;
                        }
                        String url = responString.data.toString();
                        Log.i("url", "url:" + url);
                        loadWebView(url);
                    }

                    @Override
                    public void onFailure(Request request, String responString) {
                        Log.i("Polling", "send security failure responString" + request.toString() + responString);
                        LoadingDialogUtils.getInstance().dismissLoading();
                        new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        myWebView.loadUrl("javascript:errorHandle(" + null + ",'\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\u3002')");
                                    }
                                });
                            }
                        }.run();
                    }
                });
    }

    private void loadWebView(String url) {
        if (isUseLocal) {
            myWebView.loadUrl("file:///android_asset/www/index.html");
        } else {
            // pageHost must be set before the load so shouldOverrideUrlLoading compares against
            // the new host; postUrl sends HostAddress.params as the UTF-8 body of a POST.
            pageHost = Uri.parse(url).getHost();
            myWebView.postUrl(url, EncodingUtils.getBytes(HostAddress.params, "UTF-8"));
        }

    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || " +/=,:.-_{}[]\"".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        sb.append('\'');
        return sb.toString();
    }


}
