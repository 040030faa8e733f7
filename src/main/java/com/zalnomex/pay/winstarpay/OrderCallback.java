/*
 * Listener called with no arguments when placing an order fails.
 */
package com.zalnomex.pay.winstarpay;

public interface OrderCallback {

    void onFailure();
}
