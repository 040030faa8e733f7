package com.zalnomex.payment;

import android.app.Activity;

import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;

/**
 * CCB "Long pay" (order code "995"): places the order; the CCB pay SDK is not part of this build, so
 * the payment is then reported as cancelled.
 */
public class LongPayClient {

	private final Activity activity;
	private final PayOrder payOrder;
	private final OrderCallback payCallback;

	public LongPayClient(Activity activity, PayOrder payOrder, OrderCallback payCallback) {
		this.activity = activity;
		this.payOrder = payOrder;
		this.payCallback = payCallback;
	}

	public void startPay() {
		new JsonOrderRequestThread(PayConstants.CODE_995, PayManager.getConfig().getOrderUrl(), payOrder,
				new ResponseCallback() {
					@Override
					public void onOrderResponse(String resultJson) {
						PayManager.sendPayResult(activity.getApplicationContext(), PayConstants.RESULT_CANCEL);
					}
				}, payCallback).start();
	}
}
