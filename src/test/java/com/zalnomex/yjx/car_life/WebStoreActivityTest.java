package com.zalnomex.yjx.car_life;

import android.view.View;
import android.view.ViewGroup;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebStoreActivityTest {

    static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void plainPageLoadsAsGiven() {
        AppRun.backend();
        String url = System.getProperty("yjx.backend") + "/page/splash";
        WebStoreActivity activity = Robolectric.buildActivity(WebStoreActivity.class,
                WebStoreActivity.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        assertEquals(url, shadowOf(webView(activity.findViewById(R.id.content_layout))).getLastLoadedUrl());
    }

    @Test
    public void mallPageLoadsWithTheMallToken() {
        CarLogin.demoUser();
        String url = System.getProperty("yjx.backend") + "/page/mall?";
        WebStoreActivity activity = Robolectric.buildActivity(WebStoreActivity.class,
                WebStoreActivity.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        android.webkit.WebView web = webView(activity.findViewById(R.id.content_layout));
        assertTrue(AppRun.runUntil(5000, () -> shadowOf(web).getLastLoadedUrl() != null));
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(java.util.regex.Pattern.quote(url) + "appId=.*&tokenId=[0-9a-f]+"));
    }

    @Test
    public void pageShareFromTheBridgeThreadOpensTheShareBoard() throws Exception {
        AppRun.backend();
        WebStoreActivity activity = Robolectric.buildActivity(WebStoreActivity.class, WebStoreActivity.newIntent(
                RuntimeEnvironment.getApplication(), System.getProperty("yjx.backend") + "/page/splash")).setup().get();
        Object bridge = shadowOf(webView(activity.findViewById(R.id.content_layout))).getJavascriptInterface("androidBaseInterface");
        java.lang.reflect.Method doShare = bridge.getClass().getMethod("doShare", String.class, String.class, String.class);
        doShare.setAccessible(true);
        Thread page = new Thread(() -> {
            try {
                doShare.invoke(bridge, "活动", "说明", "https://example.com/a");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        page.start();
        page.join();
        assertTrue(AppRun.runUntil(5000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
    }
}
