package com.zalnomex.payment;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.car_life.WebStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterModuleTest {

    private RouterModule router;

    @Before
    public void setUp() {
        AppRun.backend();
        router = (RouterModule) new RouterReactPackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
    }

    @Test
    public void aWebRouteOpensTheWebStore() {
        router.openRoute("https://shop.example/item/1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebStoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://shop.example/item/1", started.getStringExtra("url"));
    }

    @Test
    public void aRouteThatDoesNotParseIsLoggedAndDropped() {
        ShadowLog.clear();
        router.openRoute("android-app://%zz");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("YJX").stream().anyMatch(log -> log.throwable instanceof NullPointerException));
    }
}
