package com.symetor.companybank;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zalnomex.yjx.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bank page's face and OCR libraries: their native engines are not bundled, and the page and the log say so. */
@RunWith(RobolectricTestRunner.class)
public class BankNativeLibsTest {
    @Test
    public void faceScanAndOcrStartReportTheMissingEngines() throws Exception {
        AppRun.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CCBIndexActivity bank = Robolectric.buildActivity(CCBIndexActivity.class, new Intent().putExtra("userId", "13800138000")).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.runUntil(5000, () -> loading == null || !loading.isShowing()));
        WebView web = bank.findViewById(R.id.webView);

        // the OCR library, started with the page, logs that it found no native library to copy
        File filesDir = RuntimeEnvironment.getApplication().getFilesDir();
        String log = new String(Files.readAllBytes(new File(filesDir, "ocrLog.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("/Util: resourceAsStream: null"));
        assertTrue(log, log.contains("/OcrlibInterfaceImpl: native libraries not loaded"));
        assertEquals(0, new File(filesDir, "libcvfinance_api.so").length());

        // the page asks for a face scan: the face library has no engine and the page gets the error
        ((CCBIndexActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("ccb_android_js_object")).scanFace();
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:errorHandle(-1,"));
    }
}
