/*
 * A request that holds one article id and validates it. When the id is empty, the check fails and
 * stores an error string resource.
 */
package com.zalnomex.yjx.article.detail;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class ArticleRequestValue implements BasePresenter.InputValidator {

    private String articleId;
    private int errorRes;


    public ArticleRequestValue(String articleId) {
        this.articleId = articleId;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public void setErrorRes(int errorRes) {
        this.errorRes = errorRes;
    }

    /**
     * A passing check leaves errorRes unchanged, so it keeps any value set earlier by setErrorRes
     * or a failed check.
     */
    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(articleId)){
            errorRes = R.string.error_article_empty;
            return false;
        }
        return true;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Returns the same field as getErrorRes, for the validator interface.
     */
    @Override
    public int getErrorStringRes() {
        return errorRes;
    }
}
