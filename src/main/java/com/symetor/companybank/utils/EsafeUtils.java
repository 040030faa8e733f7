package com.symetor.companybank.utils;

import android.content.Context;

import com.symetor.crypto.tp.tool.PromoListAdapter;

/**
 * Builds the eSafe security object of the bank SDK with the app's key.
 */
public class EsafeUtils {
    public static final String eSafeKey = "YOUR_ESAFE_KEY";

    private static PromoListAdapter eSafe;

    public static synchronized PromoListAdapter getESafeLib(Context context) {
        if (eSafe == null) {
            eSafe = new PromoListAdapter(context.getApplicationContext(), eSafeKey);
        }
        return eSafe;
    }
}
