/*
 * Exposes to JavaScript, under the name RN_Router, one method that turns a route string into an
 * Intent and starts it from the application context; any exception from building or starting it is
 * logged and swallowed, so the JavaScript caller sees no error.
 */
package com.zalnomex.payment;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.zalnomex.yjx.util.FormatUtil;

public class RouterModule extends ReactContextBaseJavaModule {

    public RouterModule(@NonNull ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "RN_Router";
    }

    @ReactMethod
    public void openRoute(String route) {
        try {
            getReactApplicationContext().startActivity(FormatUtil.buildIntent(route));
        } catch (Exception e) {
            Logger2.e(e);
        }
    }
}
