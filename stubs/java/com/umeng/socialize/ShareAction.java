// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by a registry): only the members
// the app calls. Sharing is handed on to Android's own share sheet (ACTION_SEND with the text and link).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /** Shows the share board; a choice goes to the board listener, or shares to that platform. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].toSnsPlatformName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA chosen = displayList[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(chosen), chosen);
                        } else {
                            setPlatform(chosen).share();
                        }
                    }
                })
                .show();
    }

    /** Hands the text, title and link on to the system share sheet. */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder content = new StringBuilder();
        if (media != null && !TextUtils.isEmpty(media.getTitle())) {
            content.append(media.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(text)) {
            content.append(text).append('\n');
        }
        if (media != null && !TextUtils.isEmpty(media.getDescription())) {
            content.append(media.getDescription()).append('\n');
        }
        if (media != null && !TextUtils.isEmpty(media.toUrl())) {
            content.append(media.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.toString().trim());
        try {
            activity.startActivity(Intent.createChooser(send, platform == null ? null : platform.toSnsPlatformName()));
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
