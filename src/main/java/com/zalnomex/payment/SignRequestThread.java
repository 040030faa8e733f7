/*
 * On its own thread, POSTs a JSON body built from a BestPayOrderInfo to the configured sign URL,
 * sending tokenId as the token_id header. An HTTP 200 with a readable body is passed to
 * callback.onOrderResponse. Any other status, a null body or an exception calls
 * failCallback.onFailure instead, and both callbacks run on this worker thread. The input stream
 * and connection are closed in finally, whichever path was taken.
 */
package com.zalnomex.payment;

import android.util.Log;

import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SignRequestThread extends Thread{

	private String tokenId;
	private BestPayOrderInfo orderInfo;

	private ResponseCallback callback;

	private OrderCallback failCallback;

	public SignRequestThread(String tokenId,BestPayOrderInfo orderInfo, ResponseCallback callback,
                             OrderCallback failCallback) {
		super();
		this.tokenId = tokenId;
		this.orderInfo = orderInfo;
		this.callback = callback;
		this.failCallback = failCallback;
	}
	@Override
	public void run() {
		HttpURLConnection connection = null;
		InputStream inputStream = null;

		try {
			// Headers are set inside openConnection, before connect, because HttpURLConnection
			// rejects request properties once connected. If setup failed it returns null, and
			// connect then throws a NullPointerException that the catch turns into onFailure.
			connection = openConnection();

			//向指向的URL传入参数  
			connection.connect();

			OutputStream dos = connection.getOutputStream();
			dos.write(buildRequestBody());
			dos.flush();
			dos.close();
			int responseCode = connection.getResponseCode();         // 判断是否响应成功
			if (responseCode == 200) {
				inputStream = connection.getInputStream();
				String resultJson = readStream(inputStream,
						"UTF-8");
				if (resultJson == null) {
					throw new IOException("response body read failed");
				}
				System.out.println("连接成功");
				Log.i("BestPayRequestSignUtil", "------"+resultJson+"------");
				// An exception thrown inside onOrderResponse is also caught below, so failCallback
				// can run after callback has already been called.
				callback.onOrderResponse(resultJson);
			} else {
				// getErrorStream may return null, in which case readStream returns null and the
				// log shows null.
				inputStream = connection.getErrorStream();
				String resultJson = readStream(inputStream,
						"UTF-8");
				Log.i("BestPayRequestSignUtil", "翼支付加签请求失败"+resultJson);
				failCallback.onFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			failCallback.onFailure();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}

				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
	public HttpURLConnection openConnection() {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(ApiProvider.backendUrl(PayManager.getConfig().getSignUrl()));

			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			// Only a connect timeout of 5000 ms is set; reads use the connection's default
			// timeout.
			connection.setConnectTimeout(5000);

			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Charset", "UTF-8");
			// 设置请求属性  
			connection.setRequestProperty("token_id", tokenId);
			connection.setUseCaches(false);
		} catch (Exception e) {
			Log.e("BestPayRequestSignUtil", ""+e);
		}
		return connection;
	}
	
	/**
	 * org.json drops a key whose value is null, so a field never set is left out of the body.
	 * getBytes uses the platform default charset, which is UTF-8 on Android, matching the Charset
	 * header.
	 */
	private byte[] buildRequestBody(){

		String reqBodyStr = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("INSTITUTIONCODE", orderInfo.getInstitutionCode());
			jsonObject.put("INSTITUTIONTYPE", orderInfo.getInstitutionType());
			jsonObject.put("SERVICE", orderInfo.getService());
			jsonObject.put("MERCHANTID", orderInfo.getMerchantId());
			jsonObject.put("SUBMERCHANTID", orderInfo.getSubMerchantId());
			jsonObject.put("ORDERSEQ", orderInfo.getOrderSeq());
			jsonObject.put("ORDERREQTRANSEQ", orderInfo.getOrderReqTranSeq());
			jsonObject.put("TRADENO", orderInfo.getTradeNo());
			jsonObject.put("ORDERTIME", orderInfo.getOrderTime());
			jsonObject.put("ORDERVALIDITYTIME", orderInfo.getOrderValidityTime());
			jsonObject.put("ORDERAMOUNT", orderInfo.getTradeAmount());
			jsonObject.put("CURTYPE", orderInfo.getCurType());
			jsonObject.put("PRODUCTDESC", orderInfo.getGoodsInfo());
			jsonObject.put("SWTICHACC", orderInfo.getSwitchAcc());
			// SUBJECT comes from productDesc while PRODUCTDESC comes from goodsInfo; BestPayClient
			// sets both from the same response field.
			jsonObject.put("SUBJECT", orderInfo.getProductDesc());
			reqBodyStr = jsonObject.toString();
		} catch (Exception e) {
			Log.e("RequestOrderJsonThread", "------"+e+"------");
		}
		return reqBodyStr.getBytes();

	}
	/**
	 * Reads in 1024-byte chunks. Returns null when is is null or a read fails, because str is
	 * assigned only after the loop completes.
	 */
	private String readStream(InputStream is, String encode) {  
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	    String encodes = encode;  
	    String str = null;  
	    byte[] bytes = new byte[1024];  
	    int len = 0;  
	    try {  
	        if (is != null) {  
	            while ((len = is.read(bytes)) != -1) {  
	                baos.write(bytes, 0, len);  
	            }  
	            str = new String(baos.toByteArray(), encodes);  
	        }  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    }  
	    return str;  
	}  
}
