// Stand-in for the Alibaba UTDID SDK's id store (obfuscated class "c", not served by a registry):
// the UTDID is a random 24-character id made once and kept in the app's preferences.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class c {
    private static final String PREFS = "utdid_stand_in";
    private static final String KEY = "utdid";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static c instance;
    private final SharedPreferences prefs;

    private c(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c(context);
        }
        return instance;
    }

    /** The kept UTDID, made on first use. */
    public synchronized String h() {
        String utdid = prefs.getString(KEY, null);
        if (utdid == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(24);
            for (int i = 0; i < 24; i++) {
                sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            }
            utdid = sb.toString();
            prefs.edit().putString(KEY, utdid).apply();
        }
        return utdid;
    }
}
