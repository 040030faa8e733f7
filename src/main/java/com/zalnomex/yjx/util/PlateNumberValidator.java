package com.zalnomex.yjx.util;

import java.util.regex.Pattern;

/**
 * Checks a mainland plate number: a province character, a letter, then 5 letters or digits (6
 * for new-energy plates); the last may also be 挂/学/警/港/澳.
 */
public class PlateNumberValidator {
    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");

    private static final PlateNumberValidator INSTANCE = new PlateNumberValidator();

    public static PlateNumberValidator getInstance() {
        return INSTANCE;
    }

    public boolean isValid(String plateNumber) {
        return plateNumber != null && PLATE.matcher(plateNumber.trim().toUpperCase()).matches();
    }
}
