/*
 * Checks a comment before it is posted to a video. checkInput fails on a null, empty or
 * whitespace-only comment and stores a string resource id that getErrorStringRes returns.
 * Otherwise it trims the stored comment, so getComment gives the trimmed text only after
 * checkInput has passed.
 */
package com.zalnomex.yjx.data.hotvideo;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 评论
 */

public class CommentInputValidator implements BasePresenter.InputValidator {
    private String videoId;
    private String comment;
    /**
     * Stays 0 until a check fails, and a later passing check does not reset it.
     */
    private int errorRes;

    public CommentInputValidator(String videoId, String comment) {
        this.comment = comment;
        this.videoId = videoId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    @Override
    public boolean checkInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(comment) || TextUtils.isEmpty(comment.trim())) {
            errorRes = R.string.tip_comment_null;
        } else {
            valid = true;
            // Surrounding whitespace is trimmed before the comment is submitted.
            comment = comment.trim();
        }
        return valid;
    }
}
