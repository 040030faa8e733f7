package com.zalnomex.payment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unionpay.UPPayAssistEx;
import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;

import org.json.JSONObject;

/**
 * UnionPay (order code "999"): places the order, then hands the returned transaction number ("tn")
 * to the UnionPay plug-in, which answers through the activity's onActivityResult.
 */
public class UnionPayClient {

	private static final String MODE_RELEASE = "00";

	private Context context;
	private OrderCallback payCallback;

	public void start(Context context, PayOrder payOrder, OrderCallback payCallback) {
		this.context = context;
		this.payCallback = payCallback;
		new JsonOrderRequestThread(PayConstants.CODE_999, PayManager.getConfig().getOrderUrl(), payOrder,
				orderCallback, payCallback).start();
	}

	ResponseCallback orderCallback = new ResponseCallback() {
		@Override
		public void onOrderResponse(final String resultJson) {
			if (!(context instanceof Activity)) {
				payCallback.onFailure();
				return;
			}
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						String tn = new JSONObject(resultJson).getString("tn");
						UPPayAssistEx.startPay(context, null, null, tn, MODE_RELEASE);
					} catch (Exception e) {
						Log.e("UnionPayClient", "--------" + e + "--------");
						payCallback.onFailure();
					}
				}
			});
		}
	};
}
