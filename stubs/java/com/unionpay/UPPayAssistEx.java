// Stand-in for the UnionPay SDK's com.unionpay.UPPayAssistEx (not served by a registry): no payment
// can be made here, so startPay opens the stand-in payment screen, which returns the extra
// pay_result = "cancel" to the calling activity.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, UPPayActivity.class)
                .putExtra("tn", orderInfo)
                .putExtra("mode", mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return 0;
    }
}
