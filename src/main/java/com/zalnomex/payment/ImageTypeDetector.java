/*
 * Guesses an image file extension from the first two bytes of a byte array by comparing them with
 * fixed values. It returns the matching entry of EXTENSIONS, or an empty string when nothing
 * matches. The TYPE_ constants are indexes into EXTENSIONS, so each must stay aligned with its
 * extension's position in that array.
 */
package com.zalnomex.payment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageTypeDetector {
    /**
     * Position in this array is the type code; for example, TYPE_PNG is 2 and EXTENSIONS[2] is
     * "png".
     */
    public static final String[] EXTENSIONS = {"jpeg", "gif", "png", "bmp", "pcx", "iff", "ras", "pbm", "pgm", "ppm", "psd", "swf"};
    public static final int TYPE_BMP = 3;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_IFF = 5;
    public static final int TYPE_JPEG = 0;
    public static final int TYPE_PBM = 7;
    public static final int TYPE_PCX = 4;
    public static final int TYPE_PGM = 8;
    public static final int TYPE_PNG = 2;
    public static final int TYPE_PPM = 9;
    public static final int TYPE_PSD = 10;
    public static final int TYPE_RAS = 6;
    public static final int TYPE_SWF = 11;

    // Detects the image type from the first two bytes of the data
    public static String detectExtension(byte[] imageBytes) {
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(imageBytes);
            // read returns -1 past the end, so an empty array matches no branch and gives "". A
            // one-byte array has secondByte -1, which still passes the PCX test when the first
            // byte is 10.
            int firstByte = is.read();
            int secondByte = is.read();
            String result = "";
            if (firstByte == 71 && secondByte == 73) {
                result = EXTENSIONS[TYPE_GIF];
            } else if (firstByte == 137 && secondByte == 80) {
                result = EXTENSIONS[TYPE_PNG];
            } else if (firstByte == 255 && secondByte == 216) {
                result = EXTENSIONS[TYPE_JPEG];
            } else if (firstByte == 66 && secondByte == 77) {
                result = EXTENSIONS[TYPE_BMP];
            } else if (firstByte == 10 && secondByte < 6) {
                result = EXTENSIONS[TYPE_PCX];
            } else if (firstByte == 70 && secondByte == 79) {
                result = EXTENSIONS[TYPE_IFF];
            } else if (firstByte == 89 && secondByte == 166) {
                result = EXTENSIONS[TYPE_RAS];
            } else if (firstByte == 80 && secondByte >= 49 && secondByte <= 54) {
                // Second bytes 49 to 54 map to variants 1 to 6, and (variant - 1) % 3 cycles
                // through PBM, PGM and PPM; for example, 53 gives variant 5, index 4 % 3 = 1, and
                // so "pgm".
                int variant = secondByte - 48;
                if (variant < 1 || variant > 6) {
                    result = "";
                } else {
                    result = EXTENSIONS[new int[]{TYPE_PBM, TYPE_PGM, TYPE_PPM}[(variant - 1) % 3]];
                }
            } else if (firstByte == 56 && secondByte == 66) {
                result = EXTENSIONS[TYPE_PSD];
            } else if (firstByte == 70 && secondByte == 87) {
                result = EXTENSIONS[TYPE_SWF];
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    SdkLog.error(String.valueOf(e.getMessage()));
                }
            }
            return result;
        } catch (Exception e2) {
            SdkLog.error(String.valueOf(e2.getMessage()));
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    SdkLog.error(String.valueOf(e3.getMessage()));
                }
            }
            return "";
        } catch (Throwable e4) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e5) {
                    SdkLog.error(String.valueOf(e5.getMessage()));
                }
            }
            throw e4;
        }
    }
}
