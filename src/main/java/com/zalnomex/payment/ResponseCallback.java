package com.zalnomex.payment;

/**
 * Receives the JSON text a pay server answered with.
 */
public interface ResponseCallback {
    void onOrderResponse(String resultJson);
}
