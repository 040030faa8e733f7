package com.dradalix.jsbrigetest;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.dradalix.jsbrigetest.framcamera.FrameCameraActivity;
import com.dradalix.jsbrigetest.framcamera.MySurfaceView;
import com.dradalix.jsbrigetest.framcamera.PhotoActivity;
import com.zalnomex.yjx.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The JS-bridge page, its camera screen, the frame-camera screen and the file provider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeDemoTest {
    private static final String PAGE = "https://h5.example/webview.html";

    @Before
    public void setUp() {
        AppRun.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void chooseImageSendsThePhotoToThePageAsBase64() throws Exception {
        JsWebviewActivity page = openPage();
        ShadowActivity.IntentForResult camera = chooseImage(page);
        assertEquals(PhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals("yes", camera.intent.getStringExtra("iSShowBg"));
        File photo = new File(takePhoto(camera.intent));
        // Robolectric's camera hands over an empty picture: a real one takes its place
        writeJpeg(photo, 40, 30);
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(page.mWebView).getLastLoadedUrl();
        Matcher m = Pattern.compile("javascript:JSBridge\\.onFinish\\('7', \\{\"photoBase64\":\"(.+)\"\\}\\);").matcher(js);
        assertTrue(js, m.matches());
        byte[] jpeg = Base64.decode(m.group(1).replace("\\/", "/"), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, sent.getWidth());
        assertEquals(30, sent.getHeight());
    }

    @Test
    public void anUnreadablePhotoIsNotSentAndTheUserIsTold() {
        JsWebviewActivity page = openPage();
        ShadowActivity.IntentForResult camera = chooseImage(page);
        String photo = takePhoto(camera.intent);
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", photo));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PAGE, shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals(page.getString(R.string.data_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frameCameraShowsTheTakenPhoto() throws Exception {
        FrameCameraActivity screen = Robolectric.buildActivity(FrameCameraActivity.class).setup().get();
        screen.findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = new File(screen.getCacheDir(), "frame.jpg");
        writeJpeg(photo, 64, 48);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));

        Bitmap shown = ((BitmapDrawable) screen.photo.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
    }

    @Test
    public void fileProviderServesTheAppsFiles() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "shared.jpg");
        writeJpeg(file, 8, 8);
        Uri uri = FileProvider.getUriForFile(app, "com.zalnomex.yjx.jsbrigetest.fileprovider", file);
        assertEquals("content://com.zalnomex.yjx.jsbrigetest.fileprovider/cache/shared.jpg", uri.toString());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) read.write(buf, 0, n);
            assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), read.toByteArray());
        }
    }

    private JsWebviewActivity openPage() {
        Intent intent = JsWebviewActivity.getJsWebViewActivityIntent(RuntimeEnvironment.getApplication(), PAGE);
        JsWebviewActivity page = Robolectric.buildActivity(JsWebviewActivity.class, intent).setup().get();
        assertEquals(PAGE, shadowOf(page.mWebView).getLastLoadedUrl());
        return page;
    }

    /** The page's bridge call, as its script sends it: prompt("jsbridge://bk_bridge:7/commonMethod?{...}"). */
    private ShadowActivity.IntentForResult chooseImage(JsWebviewActivity page) {
        WebView web = page.mWebView;
        JsPromptResult result = new JsPromptResult(r -> { });
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, PAGE,
                "jsbridge://bk_bridge:7/commonMethod?{\"method\":\"chooseImage\",\"direction\":\"2\",\"iSShowBg\":\"yes\",\"bgType\":\"1\"}",
                "", result));
        assertEquals("", result.getStringResult());
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** Opens the camera screen, lets Android create its surface, presses the shutter; the saved file's path. */
    private static String takePhoto(Intent intent) {
        PhotoActivity camera = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        MySurfaceView surface = camera.findViewById(R.id.mySurfaceVIew);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        camera.findViewById(R.id.sticker_select_bg).performClick();
        assertTrue(AppRun.runUntil(5000, camera::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        return shadowOf(camera).getResultIntent().getStringExtra("filePath");
    }

    private static void writeJpeg(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
