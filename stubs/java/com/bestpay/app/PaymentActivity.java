// Stand-in for the BestPay SDK's payment screen (not served by a registry): it answers every
// payment with "cancelled" and closes at once.
package com.bestpay.app;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
