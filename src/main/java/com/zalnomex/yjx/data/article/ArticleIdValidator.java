/*
 * Validates an article id for a BasePresenter, using the same rule and error resource as
 * ArticleDetailIdValidator.
 */
package com.zalnomex.yjx.data.article;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class ArticleIdValidator implements BasePresenter.InputValidator {

    private String articleId;
    private int errorStringRes;

    public ArticleIdValidator(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public boolean checkInput() {
        // Fails only for null or zero-length ids. Until a check fails, getErrorStringRes returns
        // 0, and a later passing check does not reset it.
        if (TextUtils.isEmpty(articleId)) {
            errorStringRes = R.string.tip_details_id_null;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
