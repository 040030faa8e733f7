package com.zalnomex.payment;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One shared progress dialog for the pay screens.
 */
public class LoadingDialogManager {

    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    private ProgressDialog dialog;

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    private LoadingDialogManager() {
    }

    /**
     * Shows message over the activity, replacing a dialog still shown.
     */
    public void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = ProgressDialog.show(activity, "", message, true);
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Logger2.log(e);
            }
            dialog = null;
        }
    }
}
