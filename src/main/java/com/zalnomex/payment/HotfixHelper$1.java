/*
 * Sophix patch-load callback that logs every report; codes 1 and 12 return at once, code 13 clears
 * stored patches through SophixManager, and any other code is only logged.
 */
package com.zalnomex.payment;

import android.util.Log;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

final class HotfixHelper$1 implements PatchLoadStatusListener {
    public void onLoad(final int mode, final int code, final String info, final int
            handlePatchVersion) {
        Log.d("HotfixHelp", String.format("=== mode:%s, code:%s, info:%s, handlePatchVersion:%s===", new Object[]{mode, code, info, handlePatchVersion}));
        if (code == 1 || code == 12) {
            return;
        }
        if (code == 13) {
            SophixManager.getInstance().cleanPatches();
        }
    }
}
