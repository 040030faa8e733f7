/*
 * Checks that an article id is present before a presenter acts on it, and reports a string
 * resource when it is not.
 */
package com.zalnomex.yjx.data.article;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class ArticleDetailIdValidator implements BasePresenter.InputValidator {

    private String articleId;
    private int errorStringRes;

    public ArticleDetailIdValidator(String articleId) {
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
        // TextUtils.isEmpty rejects null and the empty string, but a blank id such as " " passes.
        // errorStringRes keeps its last value, so read it only after checkInput has returned
        // false.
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
