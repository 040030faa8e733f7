/*
 * Starts an Alipay payment in two stages: pay shows a progress dialog and starts a
 * JsonOrderRequestThread with code "992" against the configured order URL. When a response
 * arrives, orderCallback calls runAliPay, which extracts the "aliPayStr" field, runs PayTask.payV2
 * and posts the result map to resultHandler. The handler maps resultStatus to "success", "cancel"
 * or "fail" through PayManager.sendPayResult. A request failure reaches dismissCallback, which
 * hides the dialog and forwards onFailure. Both callbacks read activity, payCallback and
 * progressDialog, so pay must run first.
 */
package com.zalnomex.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;

import java.util.Map;

import org.json.JSONObject;

public class AliPayClient {
	
	private Activity activity;
	private OrderCallback payCallback;
	
	private static final int MSG_PAY_RESULT = 1;
	private ProgressDialog progressDialog = null;
	
	public void pay(Activity activity, PayOrder payParam,OrderCallback payCallback){
		this.activity = activity;
		this.payCallback = payCallback;
		progressDialog = ProgressDialog.show(activity, "", "正在启动支付宝...", true);
		JsonOrderRequestThread orderRequestThread = new JsonOrderRequestThread("992", PayManager.getConfig().getOrderUrl(),payParam, orderCallback, dismissCallback);
		orderRequestThread.start();
	}


	ResponseCallback orderCallback = new ResponseCallback() {

		@Override
		public void onOrderResponse(String resultJson) {
			runAliPay(resultJson);							
		}
		
	};
	
	private void runAliPay(String resultJson){
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		String orderInfo = parseAliPayStr(resultJson);
		com.alipay.sdk.app.PayTask aliPay = new com.alipay.sdk.app.PayTask(activity);
		// payV2 blocks until the Alipay flow finishes and returns its result as a string map.
		Map<String, String> result = aliPay.payV2(orderInfo, true);
		Log.i("msp", result.toString());

		Message msg = new Message();
		msg.what = MSG_PAY_RESULT;
		msg.obj = result;
		resultHandler.sendMessage(msg);
	}
	
	/**
	 * Returns null when the response is not JSON or lacks "aliPayStr", because the exception is
	 * only logged and the order field stays unset.
	 */
	private String parseAliPayStr(String orderResult) {
		AliPayOrder aliPayOrder = new AliPayOrder();
		try {
			JSONObject jsonObject = new JSONObject(orderResult);
			String aliPayStr = jsonObject.getString("aliPayStr");
			aliPayOrder.setAliPayStr(aliPayStr);
		} catch (Exception e) {
			Log.e("WeChatPayClient", "--------"+e+"--------");
		}
		return aliPayOrder.getAliPayStr();
	}
	
	/**
	 * Built with the no-argument Handler constructor, so messages are handled on the looper of the
	 * thread that constructed this client.
	 */
	private Handler resultHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PAY_RESULT:
				@SuppressWarnings("unchecked")
				AliPayResult payResult = new AliPayResult(
						(Map<String, String>) msg.obj);
				payResult.parse();
				String resultInfo = payResult.getResultStatus();

				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultInfo, "9000")) {
					Log.i("AlipayClient", "---------------Ali支付成功--------------");
					PayManager.sendPayResult(activity.getApplicationContext(), "success");
				} else if (TextUtils.equals(resultInfo, "6001")) {		
					// 用户取消支付
					Log.i("AlipayClient", "---------------Ali取消支付--------------");
					PayManager.sendPayResult(activity.getApplicationContext(), "cancel");
				} else {
					// 支付失败
					Log.i("AlipayClient", "---------------Ali支付失败--------------");
					// Any other status, including a null one, is reported as "fail".
					PayManager.sendPayResult(activity.getApplicationContext(), "fail");
				}
				break;
			default:
				break;
			}
		};
	};
	OrderCallback dismissCallback = new OrderCallback (){

		@Override
		public void onFailure() {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			payCallback.onFailure();
		}
		
	};
}
