package com.zalnomex.pay.winstarpay;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.zalnomex.pay.R;
import com.zalnomex.yjx.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void postsThePayUrlAndHandsAlipayAndApkLinksOn() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://mobile.payserver.example/pay").putExtra("params", "orderNo=1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(web, "https://mobile.payserver.example/next"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://mobile.payserver.example/apkpay/next"));
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://dl.example/app.apk"));
        List<Intent> started = AppRun.started(200);
        assertEquals(Uri.parse("alipays://platformapi/startapp?appId=1"), started.get(0).getData());
        assertEquals(Intent.ACTION_VIEW, started.get(1).getAction());
        assertEquals("https://dl.example/app.apk", started.get(1).getDataString());

        activity.onBackPressed();
        assertEquals(4, shadowOf(activity).getResultCode());
    }
}
