/*
 * Adds signing helpers to ApiRequest for subclasses that send a signature with a seconds-based
 * timestamp.
 */
package com.zalnomex.payment;

public abstract class SignedRequest extends ApiRequest {
    public SignedRequest(String url) {
        super(url);
    }

    // Short check code: last six hex chars of the parameter hash plus one check char
    public String buildSignature(String aid, String timestamp, String appkey, String accessToken) {
        StringBuilder ss = new StringBuilder("");
        ss.append(aid);
        ss.append(appkey);
        ss.append(accessToken).append("SIGN_SALT_PLACEHOLDER").append(timestamp);
        String sign = SignHasher.hash(ss.toString());
        // The hash output must be at least six characters long or substring throws. For example,
        // if the tail is "a1b2c3", the second hash input is "a1b2c3a1b2".
        String sign2 = sign.toLowerCase();
        sign2 = sign2.substring(sign2.length() - 6);
        String sign3 = (sign2 + sign2.substring(0, 4)).toString();
        String ret = SignHasher.hash(sign3).toLowerCase();
        return sign2 + ret.substring(ret.length() - 1);
    }

    /**
     * Milliseconds are divided by 1000 with integer truncation, so 1234567 ms gives "1234".
     */
    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
