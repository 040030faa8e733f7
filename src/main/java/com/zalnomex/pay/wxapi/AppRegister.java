/*
 * Broadcast receiver that, for any intent it receives, registers the configured app id with the
 * WeChat SDK; a missing config or any other error is only logged.
 */
package com.zalnomex.pay.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnomex.pay.winstarpay.PayManager;

/**
 * 微信支付广播接受器
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// Created with a null app id; the id is given to registerApp on the next line instead.
			final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
			wxapi.registerApp(PayManager.getConfig().getAppId());
		} catch (Exception e) {
			Log.e("AppRegister", e.toString());
		}
	}
}
