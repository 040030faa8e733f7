/*
 * Static hotfix entry points whose empty bodies make both calls no-ops.
 */
package com.zalnomex.payment;

import android.app.Application;

public class HotfixHelper {

    public static void init(Application app,String appSecret) {
    }

    public static void loadPatches() {
    }

}
