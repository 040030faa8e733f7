package com.zalnomex.yjx.car_life;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.zalnomex.yjx.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarLifeFragmentTest {

    @Test
    public void carLifePageLoadsAndItsLinksOpenOutsideIt() {
        AppRun.backend();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarLifeFragment()).commitNow();
        android.webkit.WebView web = WebStoreActivityTest.webView(activity.findViewById(android.R.id.content));
        assertEquals(System.getProperty("yjx.backend") + "/page/car-life", shadowOf(web).getLastLoadedUrl());

        String link = System.getProperty("yjx.backend") + "/page/splash";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Intent opened = AppRun.started(1000).get(0);
        assertEquals(WebStoreActivity.class.getName(), opened.getComponent().getClassName());
    }
}
