package com.zalnomex.payment;

import android.app.Activity;

import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;

/**
 * Sand pay (order code "994"): places the order; the Sand pay SDK is not part of this build, so the
 * payment is then reported as cancelled.
 */
public class SandPayClient {

	public void start(final Activity activity, PayOrder payOrder, OrderCallback payCallback) {
		new JsonOrderRequestThread(PayConstants.CODE_994, PayManager.getConfig().getOrderUrl(), payOrder,
				new ResponseCallback() {
					@Override
					public void onOrderResponse(String resultJson) {
						PayManager.sendPayResult(activity.getApplicationContext(), PayConstants.RESULT_CANCEL);
					}
				}, payCallback).start();
	}
}
