package com.zalnomex.yjx.ccb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.symetor.companybank.CCBIndexActivity;
import com.symetor.companybank.constant.HostAddress;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CCBActivityTest {

    @Test
    public void opensTheBankPageForTheUser() {
        CarLogin.demoUser();
        CCBActivity entry = Robolectric.buildActivity(CCBActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        Intent index = AppRun.started(500).get(0);
        assertEquals(CCBIndexActivity.class.getName(), index.getComponent().getClassName());
        assertEquals(CarLogin.PHONE, index.getStringExtra("userId"));
        CCBIndexActivity bank = Robolectric.buildActivity(CCBIndexActivity.class, index).setup().get();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.runUntil(5000, () -> !loading.isShowing()));
        assertEquals("userId=" + CarLogin.PHONE, HostAddress.params);
        // the page's URL came back and the form was posted to it: no error script was run
        assertNull(shadowOf((android.webkit.WebView) bank.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aScannedFrontOfTheIdCardIsUploadedAndThePageToldItIsDone() {
        AppRun.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CCBIndexActivity bank = Robolectric.buildActivity(CCBIndexActivity.class, new Intent().putExtra("userId", CarLogin.PHONE)).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.runUntil(5000, () -> !loading.isShowing()));
        WebView web = bank.findViewById(R.id.webView);
        CCBIndexActivity.WebAppInterface page = (CCBIndexActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("ccb_android_js_object");

        // only the front of the card is scanned
        page.scanIdCardFront();
        ShadowActivity.IntentForResult scan = shadowOf(bank).getNextStartedActivityForResult();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(bank).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("com.brivono.ocrlib.picture", jpeg.toByteArray()));

        page.createPicture("{\"File_Nm\":\"idcard\",\"USERID\":\"" + CarLogin.PHONE + "\"}");
        assertTrue(AppRun.runUntil(5000, () -> !shadowOf(web).getLastLoadedUrl().startsWith("javascript:scanIdCardFrontResult")));
        assertEquals("javascript:createPictureResult()", shadowOf(web).getLastLoadedUrl());
    }
}
