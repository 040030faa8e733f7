/*
 * Shared constants for the payment flow: pay-method codes, the broadcast action and extra key for
 * results, result strings, status and response codes, default URLs and ids, and int codes.
 * WX_APP_ID, PAY_ORDER_URL, PAY_SUCCESS_URL, SUCCESS_CODE, the PAY_TYPE values and
 * EXTRA_ORDER_INFO are non-final statics. They can be reassigned at run time, and
 * PayConfig.Builder reads whatever they hold when build runs.
 */
package com.zalnomex.pay.winstarpay;

public class PayConstants {
	
	//收银台支付方式
	public static final String CODE_991 = "991";
	public static final String CODE_992 = "992";
	public static final String CODE_999 = "999";
	public static final String CODE_993 = "993";
	public static final String CODE_994 = "994";
	public static final String CODE_995 = "995";
	public static final String CODE_UNKNOWN = "99999";
	
	/**
	 * PayManager.sendPayResult broadcasts this action with one of the result strings under
	 * EXTRA_PAY_RESULT.
	 */
	public static final String ACTION_PAY_RESULT = "com.zalnomex.yjx.winstarpay.payresult";
	public static final String EXTRA_PAY_RESULT = "pay_result";
	
	public static final String RESULT_SUCCESS = "success";
	public static final String RESULT_FAILED = "fail";
	public static final String RESULT_CANCEL = "cancel";
	
	public static final String RESULT_SUCCESS_WX = "success_wx";
	public static final String RESULT_FAILED_WX = "fail_wx";
	public static final String RESULT_CANCEL_WX = "cancel_wx";

	
	public static final String CODE_01 = "01";
	public static final String STATUS_SUCCESS = "SUCCESS";
	public static final String CODE_SUCCESS = "00";
	public static final String PAY_SUCCESS_CODE = "9000";
	public static final String PAY_PENDING_CODE = "6004";
	public static final String PAY_PROCESSING_CODE = "8000";
	public static final String CANCELLED_CODE = "6001";
	
	
	/**
	 * Used by Builder only when no app id is given; the SDK is then registered with whatever id
	 * the config holds.
	 */
	public static String WX_APP_ID = "YOUR_WX_APP_ID";
	public static String PAY_ORDER_URL = "https://mobile.payserver.example/wechat_access/api/v1/cashier/payOrder";
	public static String PAY_SUCCESS_URL = "https://mobile.payserver.example/wechat/web/templates/publicPage/pay-success.php";
	public static String SUCCESS_CODE = "00";
	public static final String TYPE_TWO = "2";
	public static String PAY_TYPE_1 = "1";
	public static String PAY_TYPE_2 = "2";
	public static String PAY_TYPE_3 = "3";
	public static String PAY_TYPE_4 = "4";
	public static String EXTRA_ORDER_INFO = "orderInfo";
	
	

	public final static int REQUEST_CODE = 0x200;
	public final static int RETRY_DELAY_MS = 1000;
	public final static int FLAG_ON = 1;
	/**
	 * WXPayEntryActivity compares a pay response's errCode against RESULT_OK and RESULT_FAIL_CODE.
	 */
	public final static int RESULT_OK =0;
	public final static int RESULT_FAIL_CODE = -1;

}
