/*
 * Single-method callback taking a Context; PayConfig stores one, which may be null.
 */
package com.zalnomex.pay.winstarpay;

import android.content.Context;

public interface PayHandler {
	public void onPayStart(Context context);
}
