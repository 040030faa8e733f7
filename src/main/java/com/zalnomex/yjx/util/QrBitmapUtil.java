/*
 * Renders text as QR or Codabar bitmaps with ZXing by copying each BitMatrix module into a pixel
 * array. The logo variant encodes with high error correction and overwrites a centered square with
 * a scaled logo. It stores the half-size of that square in a static field that every call
 * rewrites.
 */
package com.zalnomex.yjx.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.WriterException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具
 */
public class QrBitmapUtil {
    /**
     * Has no alpha byte. The RGB_565 bitmap it fills ignores alpha.
     */
    private static final int WHITE_RGB = 0xffffff;
    /**
     * Holds half the side of the logo square. It is shared by all callers and reset on each logo
     * call.
     */
    private static int logoSize = 50;// logo 区域的大小，单位px，生成时取二维码宽度的 1/12

    /**
     * 生成二维码
     * @param url 内容
     * @param size 二维码尺寸
     */
    public static Bitmap createQrBitmap(String url, int size) {
        Bitmap bitmap = null;
        try {
            // A WriterException is printed and null is returned.
            bitmap = encodeBitmap(url, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 生成条形码
     * @param url 内容
     * @param width 宽度
     * @param height 高度
     */
    public static Bitmap createBarcodeBitmap(String url, int width, int height) throws WriterException {
        // Unlike the QR helper, this lets WriterException reach the caller.
        return encodeBitmap(url, BarcodeFormat.CODABAR, width, height);
    }

    /**
     * 根据给定内容和格式生成新的位图，未编码的点为白色。
     */
    public static Bitmap encodeBitmap(String url, BarcodeFormat format, int width, int height) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = writer.encode(url, format, width, height);
        // Dimensions come from the matrix, not the arguments, because ZXing may return a different
        // size.
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        // New int arrays are zero, which is black in RGB_565, so only unset modules need writing.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean b = bitMatrix.get(x, y);
                if (!b)
                    pixels[y * w + x] = WHITE_RGB;
            }
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return bmp;
    }

    /**
     * 生成带LOGO的二维码
     * @param content 二维码文字内容
     * @param qrcode_size  二维码尺寸 大小自定义
     * @param logoBm 放在中间的 logo 图片
     */
    public static Bitmap createLogoQrBitmap(String content, int qrcode_size, Bitmap logoBm) {
        try {
            Bitmap bitmap = null;
            // A 600 px code gives logoSize 50, so the logo covers about a 100 px square in the
            // center.
            logoSize = qrcode_size / 12;// 大小自定义

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H lets the code still decode with its center covered by the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);  // 设置容错等级为高

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content,BarcodeFormat.QR_CODE,qrcode_size,qrcode_size, hst);

            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int halfW = width / 2;
            int halfH = height / 2;
            Matrix m = new Matrix();
            // Scales the logo so each side becomes 2*logoSize; a 200 px logo with logoSize 50 gets
            // a factor of 0.5.
            float sx = (logoSize * 2) / (float) logoBm.getWidth();
            float sy = (logoSize * 2) / (float) logoBm.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            //将logo图片按martix设置的信息缩放
            logoBm = Bitmap.createBitmap(logoBm, 0, 0, logoBm.getWidth(),  logoBm.getHeight(), m, false);
            int[] pixels = new int[qrcode_size * qrcode_size];
            for (int y = 0; y < qrcode_size; y++) {
                for (int x = 0; x < qrcode_size; x++) {
                    // Strict bounds keep the logo offsets within 1 to 2*logoSize-1, inside the
                    // scaled logo.
                    if (x > halfW - logoSize && x < halfW + logoSize && y > halfH - logoSize && y < halfH + logoSize) {// 该位置用于存放图片信息
                        // 记录图片每个像素信息
                        pixels[y * width + x] = logoBm.getPixel(x - halfW + logoSize, y - halfH + logoSize);
                    } else {
                        if (matrix.get(x, y)) {
                            // Writes opaque black or white because the output is ARGB_8888.
                            pixels[y * qrcode_size + x] = 0xff000000;
                        } else
                            pixels[y * qrcode_size + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(qrcode_size, qrcode_size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrcode_size, 0, 0, qrcode_size, qrcode_size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
