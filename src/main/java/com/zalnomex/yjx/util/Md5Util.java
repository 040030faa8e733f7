/*
 * Builds lowercase hex MD5 digests of a string, either plain or with the fixed SALT appended
 * before hashing. Empty or null input returns "", and so does a platform without MD5. The string
 * is encoded with the platform default charset through getBytes().
 */
package com.zalnomex.yjx.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 */

public class Md5Util {

    private static final String SALT = "SALT_PLACEHOLDER";

    public static String md5(String password) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // MD5 always gives 16 bytes, so the result is always 32 hex characters.
            byte[] bytes = md5.digest(password.getBytes());
            StringBuilder ret = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking turns a signed byte into 0 to 255. Example: byte -1 becomes 255 and
                // gives "ff", while byte 10 gives "a", which is padded to "0a" to keep two digits
                // per byte.
                int i = aByte & 0xff;
                String s = Integer.toHexString(i);
                if (s.length() == 1) //高位补0
                {
                    s = "0" + s;
                }
                ret.append(s);
            }
            return ret.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5WithSalt(String content) {

        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The salt goes after the content, so md5WithSalt(x) equals md5(x + SALT).
            byte[] bytes = md5.digest((content + SALT).getBytes());

            StringBuilder ret = new StringBuilder();
            for (byte aByte : bytes) {
                int i = aByte & 0xff;
                String s = Integer.toHexString(i);
                if (s.length() == 1) //高位补0
                {
                    s = "0" + s;
                }
                ret.append(s);
            }
            return ret.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
