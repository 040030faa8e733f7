/*
 * Drives one WeChat payment. The constructor registers the configured app id with the SDK. pay
 * checks that the client app is installed, shows a progress dialog and starts a
 * JsonOrderRequestThread for code 991, handing it orderResponseCallback and dismissCallback. A
 * response is parsed on a new thread into WxPayParams and sent to the SDK as a PayReq. Failures
 * here go through dismissCallback, which closes the dialog and calls the OrderCallback given to
 * pay.
 */
package com.zalnomex.pay.wxapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;
import com.zalnomex.payment.JsonOrderRequestThread;
import com.zalnomex.payment.ResponseCallback;

import org.json.JSONObject;

public class WxPayClient {
	
	private ProgressDialog progressDialog = null;
	
	
	private Context context;
	private IWXAPI wxApi;
	private boolean isRegistered;
	private OrderCallback payCallback;
	
	public WxPayClient(Context context){
		this.context = context;
		//获取APPID
		String WX_APP_ID = PayManager.getConfig().getAppId();
		wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
		// The registerApp result is kept, and sendWxPayRequest refuses to send when it was false.
		isRegistered = wxApi.registerApp(WX_APP_ID);
	}
	
	/**
	 * 判读当前是否有微信客户端
	 */
	private boolean isWxInstalled(){
		boolean isSupported = false;
		try {
			// A missing package makes getPackageInfo throw NameNotFoundException, caught below, so
			// the method returns false.
			if (context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES) != null) {
				isSupported = true;
		    }
		} catch (Exception e) {
				Log.e("WeChatPayClient", "isWXAppInstalledAndSupported", e);
				
		}
		return isSupported;
		
	}
	
	
	public void pay(PayOrder payOrder, OrderCallback payCallback) {
		// Stored for dismissCallback, so each pay call replaces the callback of any earlier one.
		this.payCallback = payCallback;
		if (isWxInstalled()) {
			// Must be set before any callback can run, since sendWxPayRequest and dismissCallback
			// call isShowing on this dialog.
			progressDialog = ProgressDialog.show(context, "", "正在启动微信支付...", true);
			/*
			 * 请求服务器接口，获取订单详细信息
			 */
			JsonOrderRequestThread requestThread = new JsonOrderRequestThread(PayConstants.CODE_991, PayManager.getConfig().getOrderUrl(), payOrder, 
					orderResponseCallback, dismissCallback);
			requestThread.start();
			
		}else{
			// Without the app, failure is broadcast and shown as a toast, but payCallback is not
			// called.
			PayManager.sendPayResult(context, PayConstants.RESULT_FAILED);
			Toast.makeText(context, "您尚未安装微信，无法微信支付", Toast.LENGTH_LONG).show();
		}
		
	}
	
	
	ResponseCallback orderResponseCallback = new ResponseCallback() {
		@Override
		public void onOrderResponse(String response) {
			handleOrderResponse(response);
		}
	};
	
	/**
	 * 获取后台返回数据
	 */
	private void handleOrderResponse(String response) {
		Runnable action = new Runnable() {
			@Override
			public void run() {
				WxPayParams params = parseWxPayParams(response);
				if (params == null) {
					dismissCallback.onFailure();
					return;
				}
				/*
				 * 发送微信支付请求
				 */
				sendWxPayRequest(params);
			}
		};
		// Parsing and the SDK call run on a fresh thread, separate from whichever thread delivered
		// the response.
		new Thread(action).start();
	}

	/**
	 * 发送微信支付数据
	 */
	private void sendWxPayRequest(WxPayParams params) {
		
		//获取APPID
		String appidd=params.getAppId(); 
		if(!isRegistered){
			dismissCallback.onFailure();
			return;
		}
		if(isRegistered){
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			Log.i("wx", "-----------appidd："+appidd+"-----------");
			PayReq req = new PayReq();
			// Every field comes from the server reply except packageValue, which keeps the
			// WxPayParams default because parseWxPayParams never sets it.
			req.appId = params.getAppId();
			req.partnerId = params.getPartnerId();
			req.prepayId = params.getPrepayId();
			req.nonceStr = params.getNonceStr();
			req.timeStamp = params.getTimeStamp();
			req.packageValue = params.getPackageValue();
			req.sign = params.getSign();
			wxApi.sendReq(req);
			
		}
		
	}
	
	OrderCallback dismissCallback = new OrderCallback() {
		
		@Override
		public void onFailure() {
			// The isShowing check lets repeated calls leave the dialog alone, but payCallback
			// still runs on each call.
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			payCallback.onFailure();
		}
	};
	
	/**
	 * 解析返回的json数据
	 */
	private WxPayParams parseWxPayParams(String jsonString) {
		// Any missing key makes getString throw, so the method returns null rather than a partly
		// filled object. The keys mix lowercase (appid, partnerid) and camelCase (nonceStr,
		// timeStamp).
		WxPayParams params = new WxPayParams();
		try {
			JSONObject data = new JSONObject(jsonString);

			params.setAppId(data.getString("appid"));
			params.setPartnerId(data.getString("partnerid"));
			params.setPrepayId(data.getString("prepayid"));
			params.setNonceStr(data.getString("nonceStr"));
			params.setTimeStamp(data.getString("timeStamp"));
			params.setSign(data.getString("sign"));		
		} catch (Exception e) {
			Log.e("WeChatPayClient","--------" + e + "--------");
			return null;
		}

		return params;
	}
	
}
