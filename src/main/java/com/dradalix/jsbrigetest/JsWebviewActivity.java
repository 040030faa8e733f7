/*
 * Hosts a web page that can ask, through the JavaScript bridge, for a photo, and returns that
 * photo to the page as Base64. The page's request reaches commonMethod, which stores the callback
 * and the camera options in fields. checkPermissions then asks for camera, write-storage and
 * read-storage permission in turn, and onRequestPermissionsResult resumes the chain when a request
 * is outstanding. With every permission held and an SD card present, PhotoActivity is started for
 * a result. onActivityResult decodes the returned file, may rotate it, encodes it and passes it to
 * the stored callback.
 */
package com.dradalix.jsbrigetest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import com.dradalix.jsbrigetest.Utils.Base64toBitmapUtil;
import com.dradalix.jsbrigetest.Utils.CheckPermission;
import com.dradalix.jsbrigetest.Utils.CommonUtils;
import com.dradalix.jsbrigetest.Utils.Logger;
import com.dradalix.jsbrigetest.Utils.picturestochoose.Photo;
import com.dradalix.jsbrigetest.core.BKWebChromeClient;
import com.dradalix.jsbrigetest.core.BKWebViewClient;
import com.dradalix.jsbrigetest.core.JSCallBack;
import com.dradalix.jsbrigetest.framcamera.CameraInterface;
import com.dradalix.jsbrigetest.framcamera.PhotoActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js交互webview实现类
 */

public class JsWebviewActivity extends WebviewJsBaseActivity {
    /**
     * Extra key under which getJsWebViewActivityIntent stores the page address and
     * getUrlFromIntent reads it back.
     */
    public static final String URL_KEY = "URL";
    /**
     * Default page, loaded when the starting intent carries no address or an empty one.
     */
    private String URL = "https://test.example:9002/hf/#!/test/webview.html";

    /**
     * Builds the intent callers use to open this activity on a given page; a null or empty url
     * leaves the default address in place.
     */
    public static Intent getJsWebViewActivityIntent(Context context, String url) {
        Intent jsWebViewIntent = new Intent(context, JsWebviewActivity.class);
        jsWebViewIntent.putExtra(URL_KEY, url);
        return jsWebViewIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the web view cache, disk files included, so the page is fetched again rather than
        // served from an earlier visit.
        mWebView.clearCache(true);

        String urlFromIntent = getUrlFromIntent();
        if (!TextUtils.isEmpty(urlFromIntent)) {
            URL = urlFromIntent;
        }
        CallUrl(URL);

        // Replaces the clients the base class set. A page start still drives the progress bar, any
        // certificate error cancels the load instead of proceeding, and each title the page
        // reports becomes the activity title.
        mWebView.setWebViewClient(new BKWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                slowlyProgressBar.onProgressStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses the page whenever its certificate fails validation.
                sslErrorHandler.cancel();
            }
        });
        mWebView.setWebChromeClient(new BKWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                slowlyProgressBar.onProgressChange(newProgress);
            }
        });

    }

    /**
     * 获取通过intent传递过来的url地址
     */
    private String getUrlFromIntent() {
        return getIntent().getStringExtra(URL_KEY);
    }


    /**
     * Returns null both for a missing key and for a key mapped to JSON null, where
     * JSONObject.optString alone would turn the null marker into text.
     */
    public static String optString(JSONObject obj, String key) {

        if (!obj.isNull(key)) {
            return obj.optString(key, null);
        } else {
            return null;
        }
    }

    /**
     * Set by commonMethod and read by updatePhoto, so commonMethod must have run before a photo
     * result is delivered.
     */
    private JSCallBack jsCallBack;
    /**
     * Camera options from the page, with the defaults "2", "no" and "1". commonMethod overwrites
     * all three on each call, and localOpenCamera forwards them to PhotoActivity unchanged.
     */
    private String direction = "2";
    private String iSShowBg = "no";
    private String bgType = "1";

    /**
     * Each call resets all three options, so a key absent from postData falls back to its default
     * rather than keeping the previous value. For example,
     * {"method":"chooseImage","direction":"1"} yields direction "1", iSShowBg "no" and bgType "1".
     * Only the method name chooseImage starts any work; other names, or a missing name, just
     * update the fields.
     */
    @Override
    public void commonMethod(JSONObject postData, JSCallBack jsb) {
        this.jsCallBack = jsb;
        direction = postData.isNull("direction") ? "2" : optString(postData, "direction");
        iSShowBg = postData.isNull("iSShowBg") ? "no" : optString(postData, "iSShowBg");
        bgType = postData.isNull("bgType") ? "1" : optString(postData, "bgType");
        String funcName= optString(postData, "method");
        if (!CommonUtils.isEmpty(funcName)){
            switch (funcName){
                case "chooseImage":
                    checkPermissions();
                    break;
            }
        }
    }

    /**
     * Checks camera, write-storage and read-storage permission in that order, stopping at the
     * first one not held and showing a message for it. The code passed with each check is the one
     * onRequestPermissionsResult switches on to resume the chain. With all three held, the camera
     * opens only if an SD card is present.
     */
    private void checkPermissions() {
        boolean isHavePermission_camera = CheckPermission.checkPermission(this, Manifest.permission.CAMERA, REQUEST_CAMERA_PERM);
        if (isHavePermission_camera) {
            boolean IsHavePermission_write = CheckPermission.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_PERM);
            if (IsHavePermission_write) {
                boolean IsHavePermission_read = CheckPermission.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_PERM);
                if (IsHavePermission_read) {
                   if (SDCardReceiver.hasSdcard()) {
                            localOpenCamera();
                        } else {
                            CommonUtils.toast(this, getString(R.string.not_find_sdcard));
                        }
                } else {
                    CommonUtils.toast(this, getString(R.string.external_storage));
                }
            } else {
                CommonUtils.toast(this, getString(R.string.external_storage));
            }
        } else {
            CommonUtils.toast(this, getString(R.string.camera_permissions));
        }
    }

    /**
     * 本地摄像头打开
     */
    public void localOpenCamera() {
        // The reply comes back to onActivityResult under CAMERA_REQUEST_CODE.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("direction", direction);
        intent.putExtra("iSShowBg", iSShowBg);
        intent.putExtra("bgType", bgType);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * result 照相返回值
     */
    private final int CAMERA_REQUEST_CODE = 100;
    /**
     * Permission request codes, each paired with one permission in checkPermissions and handled by
     * the matching case in onRequestPermissionsResult. They must stay distinct from
     * CAMERA_REQUEST_CODE and from each other.
     */
    private final int REQUEST_CAMERA_PERM = 101;
    private final int REQUEST_WRITE_PERM = 102;
    private final int REQUEST_READ_PERM = 103;

    /**
     * Path of the last photo file reported by PhotoActivity; it is kept after onActivityResult
     * returns.
     */
    private String filePath;

    /**
     * Wraps the encoded image as {"photoBase64": ...} and hands it to the callback from the last
     * commonMethod call.
     */
    private void updatePhoto(String base64) {
        JSONObject obb = new JSONObject();
        try {
            obb.put("photoBase64", base64);// "photoBase64"
            jsCallBack.apply(obb);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(this.getClass().getSimpleName(), "updatePhoto" + e);
        }
    }

    /**
     * Encodes the bitmap as Base64, logging its size first. An empty encoding shows a toast and is
     * returned as null, which onActivityResult then treats as a failure and reports again with its
     * own message.
     */
    private String uri2Base64(Bitmap bitmap) {
        Logger.e(this.getClass().getSimpleName(), "bitmap size" + Photo.getBitmapSize(bitmap));
        String base64 = Base64toBitmapUtil.bitmapToBase64(bitmap);
        if (CommonUtils.isEmpty(base64)) {
            Toast.makeText(JsWebviewActivity.this, getString(R.string.cannot_get_image), Toast.LENGTH_SHORT).show();
            base64 = null;
        }
        return base64;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String base64 = "";
        // A result code of 0, the cancelled result, returns without any reply to the page.
        if (0 == resultCode) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                boolean hasSdcard = SDCardReceiver.hasSdcard();
                if (hasSdcard) {
                    // The photo is read from the "filePath" extra set by PhotoActivity, after
                    // Photo.getFixedImageUri maps it to the path that is decoded.
                    filePath = data.getStringExtra("filePath");
                    if (filePath != null) {
                        String fixPath = Photo.getFixedImageUri(filePath, JsWebviewActivity.this);
                        Bitmap bitmap = BitmapFactory.decodeFile(fixPath);
                        // Camera position 1 uses the image as taken, and position 0 turns it 180
                        // degrees through a new bitmap. Any other value also leaves it unrotated.
                        if (CameraInterface.cameraPosition == 1) {
                            base64 = uri2Base64(bitmap);
                        } else {
                            Matrix matrix = new Matrix();
                            matrix.reset();
                            if (CameraInterface.cameraPosition == 0) {
                                matrix.setRotate(180);
                                // A 180-degree rotation keeps the width and height unchanged;
                                // filter true smooths the resampled pixels.
                                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                base64 = uri2Base64(bm);
                            } else {
                                base64 = uri2Base64(bitmap);
                            }
                        }
                    }
                    // base64 stays empty when no path came back and becomes null when encoding
                    // failed; both cases end in the data error toast instead of a reply.
                    if (!CommonUtils.isEmpty(base64)) {
                        updatePhoto(base64);
                    } else {
                        Toast.makeText(JsWebviewActivity.this, getString(R.string.data_exception), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonUtils.toast(this, getString(R.string.not_find_sdcard));
                }
                break;
        }
    }

    /**
     * Resumes the permission chain of checkPermissions from the step whose request just finished.
     * A grant moves on to the next permission check, or to the SD card check and the camera. A
     * camera or read denial shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        switch (requestCode) {
            case REQUEST_CAMERA_PERM:
                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResult != null && !(grantResult.length <= 0) && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a camera grant the write permission is checked next; once it is held,
                    // the SD card decides whether the camera opens.
                    boolean isHavePermission_write = CheckPermission.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_PERM);
                    if (isHavePermission_write) {
                        if (SDCardReceiver.hasSdcard()) {
                            localOpenCamera();
                        } else {
                            CommonUtils.toast(this, getString(R.string.not_find_sdcard));
                        }

                    } else {
                        CommonUtils.toast(this, getString(R.string.sdPermissons));
                    }
                } else {
                    CommonUtils.toast(this, getString(R.string.camera_permissions));
                }
                break;
            case REQUEST_WRITE_PERM:
                // A denied write request ends here without a message; a grant continues with the
                // read check.
                if (grantResult != null && !(grantResult.length <= 0) && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    boolean IsHavePermission_read = CheckPermission.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_PERM);
                    if (IsHavePermission_read) {
                        if (SDCardReceiver.hasSdcard()) {
                            localOpenCamera();
                        } else {
                            CommonUtils.toast(this, getString(R.string.not_find_sdcard));
                        }
                    } else {
                        CommonUtils.toast(this, getString(R.string.external_storage));
                    }
                }
                break;
            case REQUEST_READ_PERM:
                if (grantResult != null && !(grantResult.length <= 0) && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    if (SDCardReceiver.hasSdcard()) {
                        localOpenCamera();
                    } else {
                        CommonUtils.toast(this, getString(R.string.not_find_sdcard));
                    }
                } else {
                    CommonUtils.toast(this, getString(R.string.sdPermissons));
                }
                break;
        }
    }
}
