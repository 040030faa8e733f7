/*
 * Background thread that requests a text body over HTTP from a URL built once, when the thread
 * object is created, from the configured pay-description URL via ApiProvider.backendUrl. On status
 * 200 the body is read as UTF-8 and handed to the ResponseCallback. Any other status, an
 * unreadable body or any exception ends in the OrderCallback's onFailure, including an exception
 * thrown by the success callback itself. The stream and connection are closed in finally whichever
 * path was taken.
 */
package com.zalnomex.pay.winstarpay;

import android.util.Log;

import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 支付描述信息请求
 *
 */
public class OrderRequestThread extends Thread {
	
	private ResponseCallback resultCallback;
	private OrderCallback failureCallback;
	/**
	 * Evaluated during construction, so PayManager must already hold a config; a null config
	 * throws from the constructor, not from run.
	 */
	private String payDescUrl = (ApiProvider.backendUrl(PayManager.getConfig().getPayDescUrl()));

	public OrderRequestThread(ResponseCallback resultCallback, OrderCallback failureCallback) {
		super();
		this.resultCallback = resultCallback;
		this.failureCallback = failureCallback;
	}
	
	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream stream = null;
		try {
			conn = openConnection(payDescUrl);
			// If openConnection returned null this throws, and the catch below reports failure.
			int resCode = conn.getResponseCode();

			// 如果响应码为200 即服务器成功响应请求
			if (resCode == 200) {
				stream = conn.getInputStream();
				// 按UTF-8读取响应内容
				String result = readStream(stream, "UTF-8");
				// readStream gives null both for a null stream and for a read error partway
				// through, and either counts as failure.
				if (result == null) {
					throw new IOException("response body read failed");
				}

				System.out.println("连接成功");
				Log.i("RequestOrderJsonThread", "------"+result+"------");
				resultCallback.onOrderResponse(result);

			} else {
				// getErrorStream can be null when the server sent no body; readStream then returns
				// null and the log shows "null".
				stream = conn.getErrorStream();
				Log.i("RequestOrderJsonThread", "订单请求失败" + readStream(stream, "UTF-8"));
				failureCallback.onFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			failureCallback.onFailure();
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Returns null instead of throwing when the URL is malformed or cannot be opened; nothing goes
	 * on the network until getResponseCode.
	 */
	public HttpURLConnection openConnection(String url) {
		HttpURLConnection conn = null;
		try {
			URL postUrl = new URL(url);
			conn = (HttpURLConnection) postUrl.openConnection();

		} catch (Exception e) {
			Log.e("PayDescRequestThread", "" + e);
		}
		return conn;

	}
	/**
	 * 读取流
	 */
	private static String readStream(InputStream in, String encode) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		String result = null;
		try {
			if (in != null) {
				while ((len = in.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				// Bytes are gathered in full before decoding, so a multi-byte UTF-8 character
				// split across two 1024-byte reads still decodes correctly.
				result = new String(outStream.toByteArray(), encode);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
