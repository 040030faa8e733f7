// Stand-in for the bank face-liveness SDK (native libcvfinance_api, not to be had). getInstance keeps
// the application context for FaceLibUtils; startLivenessAsync loads the native libraries the way the
// SDK does (FaceLibUtils.loadNativeLibs) and, since no liveness engine is there, reports the failure
// to the callback with ERROR_ENGINE_UNAVAILABLE and no faces.
package com.brivono.facelib.impl;

import android.content.Context;
import android.util.Log;

import com.brivono.facelib.util.FaceLibUtils;

public class IBank implements FacelibInterface {
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    public static Context sContext;
    private static IBank instance;

    public static synchronized IBank getInstance(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new IBank();
        }
        return instance;
    }

    @Override
    public void startLivenessAsync(Context context, String motions, final FaceCallback<faceInfo[]> callback) {
        try {
            FaceLibUtils.loadNativeLibs(context);
        } catch (Throwable e) {
            Log.w("IBank", "face liveness engine not available: " + e);
        }
        FaceLibUtils.HandlerUtil.runOnMainThread(context, new Runnable() {
            @Override
            public void run() {
                callback.onResult(ERROR_ENGINE_UNAVAILABLE, null);
            }
        });
    }
}
