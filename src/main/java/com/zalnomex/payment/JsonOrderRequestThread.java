package com.zalnomex.payment;

import android.util.Log;

import com.zalnomex.pay.winstarpay.OrderCallback;
import com.zalnomex.pay.winstarpay.PayOrder;
import com.zalnomex.yjx.data.user.Account;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Places a pay order: POSTs the order as JSON (payCode, orderNo, amount, merchantId, remark) with
 * the stored token to the order URL, then hands a 200 answer to the ResponseCallback; any other
 * answer or failure goes to OrderCallback.onFailure().
 */
public class JsonOrderRequestThread extends Thread {

    private final String payCode;
    private final String orderUrl;
    private final PayOrder payOrder;
    private final ResponseCallback callback;
    private final OrderCallback failCallback;

    public JsonOrderRequestThread(String payCode, String orderUrl, PayOrder payOrder,
                                  ResponseCallback callback, OrderCallback failCallback) {
        super();
        this.payCode = payCode;
        this.orderUrl = orderUrl;
        this.payOrder = payOrder;
        this.callback = callback;
        this.failCallback = failCallback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(ApiProvider.backendUrl(orderUrl)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(5000);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Charset", "UTF-8");
            Account account = AccountStore.getInstance().getAccount();
            if (account != null && !StringUtils.isEmpty(account.getTk())) {
                connection.setRequestProperty("token_id", account.getTk());
            }

            OutputStream out = connection.getOutputStream();
            out.write(buildRequestBody().getBytes("UTF-8"));
            out.flush();
            out.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                inputStream = connection.getInputStream();
                String resultJson = readStream(inputStream);
                Log.i("JsonOrderRequestThread", "------" + resultJson + "------");
                callback.onOrderResponse(resultJson);
            } else {
                inputStream = connection.getErrorStream();
                Log.i("JsonOrderRequestThread", "订单请求失败" + readStream(inputStream));
                failCallback.onFailure();
            }
        } catch (Exception e) {
            Logger2.log(e);
            failCallback.onFailure();
        } finally {
            IoUtils.close(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String buildRequestBody() throws Exception {
        JSONObject json = new JSONObject();
        json.put("payCode", payCode);
        json.put("orderNo", payOrder.getOrderNo());
        json.put("amount", payOrder.getAmount());
        json.put("merchantId", payOrder.getMerchantId());
        json.put("remark", payOrder.getRemark());
        return json.toString();
    }

    private static String readStream(InputStream is) throws Exception {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        int len;
        while ((len = is.read(bytes)) != -1) {
            baos.write(bytes, 0, len);
        }
        return new String(baos.toByteArray(), "UTF-8");
    }
}
