package com.dradalix.jsbrigetest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.dradalix.jsbrigetest.Utils.Logger;

/**
 * Logs the storage card being mounted or removed; hasSdcard tells whether it is there now.
 */
public class SDCardReceiver extends BroadcastReceiver {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e("SDCardReceiver", intent.getAction() + ", mounted=" + hasSdcard());
    }
}
