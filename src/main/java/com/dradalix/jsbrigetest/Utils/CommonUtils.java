package com.dradalix.jsbrigetest.Utils;

import android.content.Context;
import android.widget.Toast;

public class CommonUtils {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0 || "null".equals(text);
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
