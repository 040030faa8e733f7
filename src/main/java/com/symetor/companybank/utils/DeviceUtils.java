package com.symetor.companybank.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts sent with the bank requests.
 */
public class DeviceUtils {

    /** The Android id: the IMEI is closed to apps since Android 10. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
