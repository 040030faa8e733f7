/*
 * Use case that sets the like state of an article in the repository, using the id held by
 * LikeIdInput.
 */
package com.zalnomex.yjx.article.comment;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class LikeLoader extends BasePresenter<LikeIdInput> {

    private ArticleRepository repository;

    public LikeLoader(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(LikeIdInput articleId) {
        // The emitted value is what CommentPresenterImpl casts to Boolean for the like icon.
        return repository.setArticleAgreed(articleId.getLikeId());
    }

}
