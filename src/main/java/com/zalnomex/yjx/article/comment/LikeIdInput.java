/*
 * Validates a like id. checkInput rejects a null or empty id and records an error message
 * resource, which getErrorStringRes then returns to the caller.
 */
package com.zalnomex.yjx.article.comment;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

/**
 * 论文点赞的输入参数验证
 */
public class LikeIdInput implements BasePresenter.InputValidator {
    private String likeId;
    /**
     * Stays 0 until a check fails. A later passing check does not reset it, so read it only after
     * checkInput returns false.
     */
    private int errorStringRes;

    public LikeIdInput(String likeId) {
        this.likeId = likeId;
    }

    @Override
    public boolean checkInput() {
        // Whitespace-only ids are judged by StringUtils.isEmpty, not here.
        if (StringUtils.isEmpty(likeId)) {
            errorStringRes = R.string.error_like_id_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }
}
