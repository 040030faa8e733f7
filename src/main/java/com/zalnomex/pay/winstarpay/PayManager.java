/*
 * Keeps the current PayConfig in one static field shared by the whole process, opens
 * PayWaySelectActivity after storing it, and broadcasts pay result strings.
 */
package com.zalnomex.pay.winstarpay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class PayManager {
	private static PayConfig config;
	
	public static PayConfig getConfig() {
		return config;
	}

	public void setConfig(PayConfig config) {
		PayManager.config = config;
	}
	
	/**
	 * 启动收银台选择支付方式，orderInfo为空时不传入订单信息
	 */
	public static void startPay(final Context activity, PayConfig payConfig, PayOrder orderInfo) {
		
		// Stored before the activity starts, because OrderRequestThread, WxPayClient and
		// WXPayEntryActivity read it through getConfig.
		config = payConfig;
        Intent intent = new Intent(activity, PayWaySelectActivity.class);
        if(orderInfo != null){
        	// Same key string as PayConstants.EXTRA_ORDER_INFO; when orderInfo is null the extra
        	// is simply absent.
        	intent.putExtra("orderInfo", orderInfo);
        }
        activity.startActivity(intent);
	}
	
	public static void sendPayResult(Context context, String state) {
		Intent intent = new Intent();
		intent.putExtra(PayConstants.EXTRA_PAY_RESULT, state);
		intent.setAction(PayConstants.ACTION_PAY_RESULT);
		// Sent both as a global broadcast and through LocalBroadcastManager, so receivers
		// registered either way get the same intent.
		context.sendBroadcast(intent);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

}
