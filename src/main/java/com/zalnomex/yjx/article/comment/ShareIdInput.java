/*
 * Validates a share id. checkInput fails on a null or empty id and stores the error message
 * resource for getErrorStringRes; otherwise it passes and the id is read back through getShareId.
 */
package com.zalnomex.yjx.article.comment;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

/**
 * 论文分享的输入验证
 */
public class ShareIdInput implements BasePresenter.InputValidator {
    private String shareId;
    /**
     * Left at 0 unless checkInput fails. A failure followed by a setShareId and a passing check
     * keeps the old value.
     */
    private int errorStringRes;

    public ShareIdInput(String shareId) {
        this.shareId = shareId;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(shareId)) {
            errorStringRes = R.string.error_share_id_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
