/*
 * The request body for a report, made of a comment id and a content string. It also serves as the
 * validator that the use case and presenter check before sending. A failed check stores which
 * error string to show.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

/***
 * 点击举报Request
 */
public class ReportRequestValue implements BasePresenter.InputValidator {

    private String id;
    private String content;
    /**
     * Set only by checkInput, and it stays 0 until a check fails.
     */
    private int errorStringRes;

    public ReportRequestValue(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id is checked first, so when both fields are empty the id error is the one reported. A
     * passing check leaves errorStringRes at its previous value.
     */
    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(id)) {
            errorStringRes = R.string.error_commend_id_empty;
            return false;
        }
        if (StringUtils.isEmpty(content)) {
            errorStringRes = R.string.error_article_empty;
            return false;
        }
        return true;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
