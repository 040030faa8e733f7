package com.zalnomex.yjx.util;

import android.app.Dialog;
import android.content.Context;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.dialog.DialogBuilder;

/**
 * Shows an order's redemption code under the order's name.
 */
public class OrderCodeDialog {

    public static Dialog show(Context context, String title, String code) {
        return new DialogBuilder(context)
                .setTitle(title)
                .setMessage(code)
                .setPositiveText(R.string.dialog_ok)
                .show();
    }
}
