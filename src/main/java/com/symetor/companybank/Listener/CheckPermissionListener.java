package com.symetor.companybank.Listener;

/**
 * Told by the bank screen how a runtime-permission request ended, by request code.
 */
public interface CheckPermissionListener {

    void onPermissionRequestResult(int requestCode, String[] permissions, int[] grantResults);

    void onPermissionGranted(int requestCode);

    void onPermissionDeny(int requestCode);
}
