/*
 * Computes MD5 digests and renders bytes as uppercase hex, two characters per byte.
 */
package com.zalnomex.payment;

import java.security.MessageDigest;

/*
 * Md5工具类，用于加密
 */
public class Md5Util {
	  
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",   
            "6", "7", "8", "9", "A","B", "C", "D", "E", "F" };  
  
    public static String toHexString(byte[] b) {  
        StringBuffer resultSb = new StringBuffer();  
        for (int i = 0; i < b.length; i++) {  
            resultSb.append(byteToHex(b[i]));  
        }  
        return resultSb.toString();  
    }  
  
    private static String byteToHex(byte b) {  
        int n = b;  
        // Maps a negative byte to its unsigned value; for example, -1 becomes 255, which splits
        // into d1 15 and d2 15 and prints "FF".
        if (n < 0)  
            n += 256;  
        int d1 = n / 16;  
        int d2 = n % 16;  
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];  
    }  
  
    

    /**  
     * md5 算法将字节数组加密,返回字节数组  
     */  
    public static byte[] md5(byte[] bytes) throws Exception { 
    	
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(bytes); 
        return md.digest();  
    }
    
    /**
     * 对字符串进行md5加密
     */
    public static String md5Hex(String str) throws Exception{
    	// getBytes uses the platform default charset, so the digest of non-ASCII text depends on
    	// that charset.
    	return toHexString(md5(str.getBytes()));
    }
     
}
