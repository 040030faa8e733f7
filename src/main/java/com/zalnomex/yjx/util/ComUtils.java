package com.zalnomex.yjx.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Small shared helpers: unit conversion and the app's request signing and code decryption.
 */
public class ComUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The secret sent with an SMS request: the salted MD5 of the value.
     */
    public static String encrypt(String value) {
        return Md5Util.md5WithSalt(value);
    }

    /**
     * Decrypts Base64 text with AES (ECB, PKCS5 padding); the key's UTF-8 bytes are cut or
     * zero-padded to 16.
     */
    public static String aesDecrypt(String key, String encrypted) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), UTF_8);
    }
}
