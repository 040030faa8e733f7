// Stand-in for the bank's eSafe security SDK (device fingerprint and response decryption; its native
// engine and keys can't be had). It reports the device facts it can read plainly (package, app name,
// Android id) and no location; decrypt has no bank key and returns null, which the bank screen
// treats as an empty result.
package com.symetor.crypto.tp.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

public class PromoListAdapter {
    private final Context context;
    private final String key;

    public PromoListAdapter(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public String getSysCode() {
        return key;
    }

    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public String getMpCode() {
        return context.getPackageName();
    }

    public String getSecVersion() {
        return "stand-in";
    }

    public String getImei() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getGpsInfo() {
        return "";
    }

    public String decrypt(String data) {
        return null;
    }
}
