/*
 * Computes an MD5 digest of a file's contents and renders it as uppercase hexadecimal. getFileMd5
 * streams the file through the digest and passes the 16 raw bytes to toHexString, which turns them
 * into 32 characters. Both methods catch any exception, log it through Logger2 and return null
 * instead of throwing.
 */
package com.misarel.everisk.loaderUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileHasher {
    /**
     * 获取文件的MD5值，检验文件完整性使用,16进制表示，32字节
     */
    public String getFileMd5(String filePath) {
        String result = null;
        MessageDigest messagedigest = null;
        FileInputStream in = null;
        // Reads in 1024-byte chunks so a large file is never held whole in memory. Only the first
        // len bytes of each read go into the digest, since the final chunk is usually shorter.
        byte[] buffer = new byte[1024];
        int len;
        try {
            // filePath若为null，提前处理
            if (filePath == null || filePath == "" || "".equals(filePath)) {
                ErrorReporter.report(-101101, "file path is null");
            }

            in = new FileInputStream(filePath);
            messagedigest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer)) != -1) {
                messagedigest.update(buffer, 0, len);
            }
            result = toHexString(messagedigest.digest());
        } catch (Exception e) {
            Logger2.verboseThrowable(e);
        } finally {
            // A failed close is only logged and leaves the returned digest unchanged.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Logger2.verboseThrowable(e);
            }
        }
        return result;
    }


    /**
     * 转换成16进制
     */
    public String toHexString(byte[] byteArray){
        final char[] hexDigits = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        String resultCharArray = null;

        try {
            // byteArray为null时，report错误
            if (byteArray == null){
                ErrorReporter.report(-101006, "printable byteArray in HEX is null");
            }

            final char[] resultCharArrays = new char[byteArray.length*2];
            int index = 0;
            for (byte b : byteArray){
                // Example: byte 0xA7 (-89) widens to 0xFFFFFFA7. Shifting with >>> 4 and masking
                // with 0xf gives 0xA, and the low mask gives 7, producing "A7".
                resultCharArrays[index++] = hexDigits[b>>> 4 &0xf];
                resultCharArrays[index++] = hexDigits[b&0xf];
            }
            resultCharArray = new String(resultCharArrays);
        } catch (Exception e){
            Logger2.verboseThrowable(e);
        }

        return resultCharArray;
    }


}
