/*
 * Each time it receives a broadcast, it creates a WeChat SDK API object and registers the app ID
 * from PayManager, ignoring the intent's content.
 */
package com.zalnomex.yjx.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnomex.yjx.winstarpay.PayManager;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        String wxAppId = PayManager.getInstance().getWxAppId();
        api.registerApp(wxAppId);
    }
}
