/*
 * Gives two static lookups of a device id string for a Context; each returns a fixed 24-character
 * string of 'f' when its lookup yields null or empty.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.zalnomex.payment.StringUtils;

public class UTDevice {

    public static String getUtdid(Context context) {
        a deviceInfo = b.b(context);
        if (deviceInfo == null || StringUtils.isEmpty(deviceInfo.f())) {
            return "ffffffffffffffffffffffff";
        }
        return deviceInfo.f();
    }

    public static String getUtdidForUpdate(Context context) {
        String utdid = c.a(context).h();
        if (utdid == null || StringUtils.isEmpty(utdid)) {
            return "ffffffffffffffffffffffff";
        }
        return utdid;
    }
}
