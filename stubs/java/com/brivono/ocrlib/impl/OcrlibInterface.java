// Stand-in for the bank OCR SDK interface (card scanning through the intsig scanner, not to be had):
// only the members the bank web screen calls.
package com.brivono.ocrlib.impl;

import android.content.Intent;

public interface OcrlibInterface {

    void ocrService(String appId, String appKey);

    void startScanIDCardActivity(Intent intent, int side, int quality);

    void startScanBankCardActivity(Intent intent);

    void ScanIDCardActivityResult(int resultCode, Intent data);

    void ScanBankCardActivityResult(int resultCode, Intent data);
}
