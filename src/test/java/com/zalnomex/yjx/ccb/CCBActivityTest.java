package com.zalnomex.yjx.ccb;

import android.content.Intent;

import com.symetor.companybank.CCBIndexActivity;
import com.symetor.companybank.constant.HostAddress;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
}
