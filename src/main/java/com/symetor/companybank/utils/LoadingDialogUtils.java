package com.symetor.companybank.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time, shown while a bank request runs.
 */
public class LoadingDialogUtils {
    private static LoadingDialogUtils instance;
    private ProgressDialog dialog;

    public static synchronized LoadingDialogUtils getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtils();
        }
        return instance;
    }

    public void showLoading(Context context) {
        dismissLoading();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中…");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
