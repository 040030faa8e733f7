package com.symetor.companybank.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivono.ocrlib.impl.IBank;
import com.brivono.ocrlib.impl.OcrlibInterface;
import com.brivono.ocrlib.util.OcrUtils;

/**
 * The bank screen's side of the OCR library: keeps the app id and key and puts them, with the card
 * side and picture quality, on the intents that open the card scanners; scan results are logged.
 */
public class OcrlibInterfaceImpl implements OcrlibInterface {
    public static final String EXTRA_APP_KEY = "com.brivono.ocrlib.appkey";
    public static final String EXTRA_APP_ID = "com.brivono.ocrlib.appid";
    public static final String EXTRA_SIDE = "com.brivono.ocrlib.side";
    public static final String EXTRA_QUALITY = "com.brivono.ocrlib.quality";
    private static final String TAG = "OcrlibInterfaceImpl";

    private static OcrlibInterfaceImpl instance;
    private String appId;
    private String appKey;

    public static synchronized OcrlibInterfaceImpl getInstance(Context context) {
        IBank.sContext = context.getApplicationContext();
        if (instance == null) {
            instance = new OcrlibInterfaceImpl();
        }
        return instance;
    }

    @Override
    public void ocrService(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        try {
            OcrUtils.loadNativeLibraries(IBank.sContext);
        } catch (Throwable e) { // the engine's libraries are not bundled: scans go to the card scanner alone
            OcrUtils.log(Log.ERROR, TAG, "native libraries not loaded: " + e);
        }
    }

    @Override
    public void startScanIDCardActivity(Intent intent, int side, int quality) {
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.putExtra(EXTRA_SIDE, side);
        intent.putExtra(EXTRA_QUALITY, quality);
    }

    @Override
    public void startScanBankCardActivity(Intent intent) {
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_APP_KEY, appKey);
    }

    @Override
    public void ScanIDCardActivityResult(int resultCode, Intent data) {
        OcrUtils.log(Log.INFO, TAG, "id card scan " + (resultCode == Activity.RESULT_OK ? "done" : "cancelled"));
    }

    @Override
    public void ScanBankCardActivityResult(int resultCode, Intent data) {
        OcrUtils.log(Log.INFO, TAG, "bank card scan " + (resultCode == Activity.RESULT_OK ? "done" : "cancelled"));
    }
}
