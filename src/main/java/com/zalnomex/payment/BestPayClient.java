/*
 * Runs a BestPay payment through two server calls and then the BestPay PaymentTask. pay shows a
 * loading dialog and starts a JsonOrderRequestThread with code "993". Its response reaches
 * signCallback, which copies fields into the shared orderInfo and starts a SignRequestThread keyed
 * by the order number. That second response reaches orderCallback, which stores the returned sign
 * and launches PaymentTask with a string built from orderInfo. A failure in either request goes to
 * dismissCallback, which forwards onFailure to the caller's callback.
 */
package com.zalnomex.payment;

import android.app.Activity;
import android.util.Log;

import com.bestpay.app.PaymentTask;
import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;

import org.json.JSONObject;

public class BestPayClient {


	private PayOrder payRequest;
	private Activity activity;
	/**
	 * One instance is shared by both request steps; the sign set from the order response is
	 * replaced when the sign request succeeds.
	 */
	private BestPayOrderInfo orderInfo = new BestPayOrderInfo();
	private OrderCallback payCallback;
	private static final int MSG_PAY_RESULT = 1;

	OrderCallback dismissCallback = new OrderCallback (){

		@Override
		public void onFailure() {
			payCallback.onFailure();
		}
		
	};

	public void pay(Activity activity, PayOrder payParam,OrderCallback payCallback){
		this.payRequest = payParam;
		this.activity = activity;
		this.payCallback = payCallback;
		LoadingDialogManager.getInstance().show(activity, "正在启用翼支付...");
		JsonOrderRequestThread orderRequestThread = new JsonOrderRequestThread("993", PayManager.getConfig()
				.getOrderUrl(), payParam, signCallback, dismissCallback);
		orderRequestThread.start();
	}


	ResponseCallback signCallback = new ResponseCallback() {

		@Override
		public void onOrderResponse(String resultJson) {
			saveOrderFields(resultJson);
			// The second request starts only after saveOrderFields, because the sign request body
			// is built from orderInfo.
			SignRequestThread signRequestThread = new SignRequestThread(payRequest.getOrderNo(), orderInfo, orderCallback, dismissCallback);
			signRequestThread.start();
		}
	};



	ResponseCallback orderCallback = new ResponseCallback() {

		@Override
		public void onOrderResponse(String resultJson) {
			saveSign(resultJson);
			launchPaymentTask();

		}
	};

	/**
	 * If parsing fails, the sign stored earlier by saveOrderFields stays in orderInfo.
	 */
	private void saveSign(String resultJson) {
		try {
			JSONObject jsonObject = new JSONObject(resultJson);
			String sign = jsonObject.getString("sign");

			orderInfo.setSign(sign);
		} catch (Exception e) {
			Log.e("WeChatPayClient", "--------"+e+"--------");
		}
	}


	/**
	 * The "result" value is itself a JSON string and is parsed a second time. A missing key throws
	 * and is logged, so fields set before it keep their new values and the rest stay unchanged.
	 */
	private void saveOrderFields(String resultJson){
		try {
			JSONObject jsonObject = new JSONObject(resultJson);

			String result = jsonObject.getString("result");
			JSONObject responseResult = new JSONObject(result);

			// merchantNo fills both institutionCode and merchantId; likewise, tradeAmt and
			// goodsInfo each fill two fields below.
			orderInfo.setInstitutionCode(responseResult.getString("merchantNo"));

			orderInfo.setSign(jsonObject.getString("sign"));
			orderInfo.setMerchantId(responseResult.getString("merchantNo"));
			orderInfo.setOrderSeq(responseResult.getString("tradeprodNo"));
			orderInfo.setOrderReqTranSeq(responseResult.getString("outTradeNo"));
			orderInfo.setTradeNo(responseResult.getString("tradeNo"));

			//服务端返回的参数
			orderInfo.setTradeAmount(jsonObject.getString("tradeAmt"));
			orderInfo.setGoodsInfo(jsonObject.getString("goodsInfo"));
			orderInfo.setProductDesc(jsonObject.getString("goodsInfo"));
			orderInfo.setTradeProdNo(jsonObject.getString("tradeAmt"));
		} catch (Exception e) {
			Log.e("BestPayClient", "--------"+e+"--------");
		}
	}

	private void launchPaymentTask() {
		PaymentTask paymentTask = new PaymentTask(activity);
		paymentTask.pay(buildPayUrl());
	}


	/**
	 * Joins KEY=value pairs with "&" in a fixed order and appends values raw, with no encoding; a
	 * null field appears as the text "null". ORDERAMOUNT and PRODUCTAMOUNT both carry tradeAmount,
	 * and PRODUCTDESC and SUBJECT both carry goodsInfo.
	 */
	private String buildPayUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append("INSTITUTIONCODE=");
		sb.append(orderInfo.getInstitutionCode());

		sb.append("&INSTITUTIONTYPE=");
		sb.append(orderInfo.getInstitutionType());

		sb.append("&SIGNTYPE=");
		sb.append(orderInfo.getSignType());

		sb.append("&SIGN=");
		sb.append(orderInfo.getSign());

		sb.append("&SERVICE=");
		sb.append(orderInfo.getService());

		sb.append("&MERCHANTID=");
		sb.append(orderInfo.getMerchantId());

		sb.append("&SUBMERCHANTID=");
		sb.append(orderInfo.getSubMerchantId());

		sb.append("&BACKMERCHANTURL=");
		sb.append(orderInfo.getBackMerchantUrl());

		sb.append("&ORDERSEQ=");
		sb.append(orderInfo.getOrderSeq());

		sb.append("&ORDERREQTRANSEQ=");
		sb.append(orderInfo.getOrderReqTranSeq());

		sb.append("&TRADENO=");
		sb.append(orderInfo.getTradeNo());

		sb.append("&ORDERTIME=");
		sb.append(orderInfo.getOrderTime());

		sb.append("&ORDERVALIDITYTIME=");
		sb.append(orderInfo.getOrderValidityTime());

		sb.append("&ORDERAMOUNT=");
		sb.append(orderInfo.getTradeAmount());

		sb.append("&CURTYPE=");
		sb.append(orderInfo.getCurType());

		sb.append("&PRODUCTID=");
		sb.append(orderInfo.getProductId());

		sb.append("&PRODUCTDESC=");
		sb.append(orderInfo.getGoodsInfo());

		sb.append("&PRODUCTAMOUNT=");
		sb.append(orderInfo.getTradeAmount());

		sb.append("&ATTACHAMOUNT=");
		sb.append(orderInfo.getAttachAmount());

		sb.append("&BUSITYPE=");
		sb.append(orderInfo.getBusiType());

		sb.append("&SWTICHACC=");
		sb.append(orderInfo.getSwitchAcc());

		sb.append("&ACCOUNTID=");
		sb.append(orderInfo.getAccountId());

		sb.append("&SUBJECT=");
		sb.append(orderInfo.getGoodsInfo());

		String str = sb.toString();

		Log.i("BestPayRequest", str);
		return str;
	}


}
