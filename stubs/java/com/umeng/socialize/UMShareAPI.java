// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by a registry): only the members
// the app calls. Sharing is handed on to Android's own share sheet (ACTION_SEND with the text and link).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        com.umeng.socialize.utils.ContextUtil.setContext(context);
        return instance;
    }

    /** The share sheet reports nothing back, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
