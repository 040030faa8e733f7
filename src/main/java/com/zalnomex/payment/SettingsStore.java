package com.zalnomex.payment;

import android.app.Activity;
import android.os.Build;

/**
 * Status bar settings of the screens.
 */
public final class SettingsStore {

    private SettingsStore() {
    }

    /**
     * Colours the activity's status bar (Android 5.0 and later).
     */
    public static void saveStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
