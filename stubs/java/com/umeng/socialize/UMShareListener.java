// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by a registry): only the members
// the app calls. Sharing is handed on to Android's own share sheet (ACTION_SEND with the text and link).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
