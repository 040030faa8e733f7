/*
 * Checks that an episode id is present. checkInput fails when the id is null or empty and stores
 * the error string resource that getErrorStringRes then returns.
 */
package com.zalnomex.yjx.data.hotvideo;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 播放的视频的id
 */

public class EpisodeIdValidator implements BasePresenter.InputValidator {
    private String episodeId;
    /**
     * Remains 0 until checkInput fails once, and a later success leaves the old value in place.
     */
    private int errorRes;

    public EpisodeIdValidator(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public boolean checkInput() {
        boolean result = true;
        if (TextUtils.isEmpty(getEpisodeId())) {
            errorRes = R.string.tip_episode_id_null;
            result = false;
        }
        return result;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }
}
