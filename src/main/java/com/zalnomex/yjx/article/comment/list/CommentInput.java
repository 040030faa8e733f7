/*
 * Request parameters for loading a comment list. It holds the article id, a content string and two
 * ints exposed as the first and second values. Validation only requires the article id; the int
 * pair and content are sent as-is by CommentSubmitUseCase.
 */
package com.zalnomex.yjx.article.comment.list;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

/**
 * 类说明：评论请求的String和int值(参数，校验）
 * 被评论的东西的选择：TYPE_ARTICLE,TYPE_COMMENT
 */
public class CommentInput implements BasePresenter.IntStateHolder
        , BasePresenter.InputValidator {
    private String articleId;
    private int errorStringRes;
    private String content;
    /**
     * First value of the int pair. The list presenter never sets it, so it goes out as "0".
     */
    private int sourceType;
    /**
     * Second value of the int pair. The list presenter stores the page size here, for example 10.
     */
    private int targetType;
    /**
     * These are strings, not ints. The list presenter passes TYPE_ARTICLE in the content slot
     * rather than through the int pair.
     */
    public static final String TYPE_ARTICLE = "1";
    public static final String TYPE_COMMENT = "2";

    public CommentInput(String articleId, String content) {
        this.articleId = articleId;
        this.content = content;
    }

    /**
     * Reads and writes the same field as getErrorStringRes, so setErrorResId can overwrite a
     * validation error.
     */
    public int getErrorResId() {
        return errorStringRes;
    }

    public void setErrorResId(int errorResId) {
        this.errorStringRes = errorResId;
    }

    @Override
    public boolean checkInput() {
        // Only the article id is checked. Content and the int pair may be null or zero and still
        // pass.
        if (StringUtils.isEmpty(articleId)) {
            errorStringRes = R.string.error_article_empty;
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

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    @Override
    public void setFirstValue(int firstValue) {
        this.sourceType = firstValue;
    }

    @Override
    public void setSecondValue(int secondValue) {
        this.targetType = secondValue;
    }

    @Override
    public int getFirstValue() {
        return sourceType;
    }

    @Override
    public int getSecondValue() {
        return targetType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
