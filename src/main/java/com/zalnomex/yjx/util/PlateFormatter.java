package com.zalnomex.yjx.util;

import android.text.TextUtils;

/**
 * Shows a plate number without its province character (the first character of a Chinese plate),
 * as the plate inputs hold only the rest.
 */
public class PlateFormatter {

    public static String format(String plateNumber) {
        if (TextUtils.isEmpty(plateNumber)) {
            return "";
        }
        String plate = plateNumber.trim().toUpperCase();
        if (plate.length() > 1 && Character.UnicodeScript.of(plate.codePointAt(0)) == Character.UnicodeScript.HAN) {
            return plate.substring(1);
        }
        return plate;
    }
}
