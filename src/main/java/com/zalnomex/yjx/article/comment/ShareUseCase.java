/*
 * Builds the share request. The share id from the input is handed to the article repository's
 * status update, and that Observable becomes the request this use case runs.
 */
package com.zalnomex.yjx.article.comment;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

/**
 * 分享
 */
public class ShareUseCase extends BasePresenter<ShareIdInput> {
    private ArticleRepository articleRepository;

    public ShareUseCase(ArticleRepository articleRepository) {
        this.articleRepository = articleRepository;
    }

    @Override
    protected Observable createObservable(ShareIdInput requestValue) {
        return articleRepository.updateArticleStatus(requestValue.getShareId());
    }
}
