// Stand-in for the bank OCR SDK entry (not to be had): it only holds the application context that
// OcrUtils.getContext prefers.
package com.brivono.ocrlib.impl;

import android.content.Context;

public class IBank {
    public static Context sContext;
}
