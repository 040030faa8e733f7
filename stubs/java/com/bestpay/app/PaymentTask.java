// Stand-in for the BestPay SDK's com.bestpay.app.PaymentTask (not served by a registry): no payment
// can be made here, so pay() opens the stand-in payment screen, which returns "cancelled"
// (RESULT_CANCELED) to the calling activity with request code 1000.
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

public class PaymentTask {
    public static final int REQUEST_CODE = 1000;

    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String payParams) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class)
                .putExtra("params", payParams), REQUEST_CODE);
    }
}
