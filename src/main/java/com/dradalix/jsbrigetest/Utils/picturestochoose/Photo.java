package com.dradalix.jsbrigetest.Utils.picturestochoose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dradalix.jsbrigetest.Utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Photo {

    /** Bytes the bitmap's pixels take; 0 for null. */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getByteCount();
    }

    /**
     * A picture whose EXIF says it is turned is written upright to the app's cache and that path is
     * returned; an upright or unreadable picture keeps its path.
     */
    public static String getFixedImageUri(String path, Context context) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return path;
            }
        } catch (IOException e) {
            Logger.e("Photo", "exif " + e);
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap fixed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(context.getCacheDir(), "fixed_" + new File(path).getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            fixed.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.e("Photo", "write " + e);
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
