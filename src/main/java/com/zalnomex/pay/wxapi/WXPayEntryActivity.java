/*
 * Activity that receives the WeChat SDK's callback intent and lets IWXAPI dispatch it to onReq or
 * onResp. For pay responses, onResp maps the errCode to a result string and broadcasts it through
 * PayManager.sendPayResult. The activity finishes after every response, and finishes at once when
 * no config is set.
 */
package com.zalnomex.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnomex.pay.R;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;

/**
 * 
 * 微信支付返回结果
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a config there is no app id, so the activity quits before api is created.
		if (PayManager.getConfig() == null) {
			finish();
			return;
		}
     setContentView(R.layout.pay_result);
  
      
    	api = WXAPIFactory.createWXAPI(this, PayManager.getConfig().getAppId());
        api.handleIntent(getIntent(), this);
	}

	
	@Override  
	protected void onNewIntent(Intent intent) {  
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for a reused instance before the new intent is
		// dispatched.
		setIntent(intent);  
		api.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq req) {
		Log.i("WeChatPayClient", "--------onPayFinish, errCode = " + req.transaction + "--------");	
	}


	@Override
	public void onResp(BaseResp resp) {
		Log.i("WeChatPayClient", "--------onPayFinish, errCode = " + resp.errCode + "--------");
	// Only pay responses are mapped: -1 sends fail, 0 sends success and -2 sends cancel. Any other
	// code sends nothing, yet finish still runs.
	if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){//交易
		if(resp.errCode == PayConstants.RESULT_FAIL_CODE){
			PayManager.sendPayResult(this, PayConstants.RESULT_FAILED);   
		}else if(resp.errCode == PayConstants.RESULT_OK){
			PayManager.sendPayResult(this, PayConstants.RESULT_SUCCESS);
		}else if(resp.errCode == -2){
			PayManager.sendPayResult(this, PayConstants.RESULT_CANCEL);
		}
		
	}
	finish();

	}

}
