// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by a registry): only the members
// the app calls. Sharing is handed on to Android's own share sheet (ACTION_SEND with the text and link).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private Bitmap bitmap;
    private int resId;

    public UMImage(Context context, Bitmap bitmap) {
        super("");
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super("");
        this.resId = resId;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
