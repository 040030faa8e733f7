/*
 * Supplies the observable for the favorite action: a repository recordPlay call with the fixed
 * value 4 and the validator's article id.
 */
package com.zalnomex.yjx.article.media_details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleDetailIdValidator;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class FavoriteInteractor extends BasePresenter<ArticleDetailIdValidator> {
    private ArticleRepository repository;
    public FavoriteInteractor(ArticleRepository repository){
        this.repository = repository;
    }
    @Override
    protected Observable createObservable(ArticleDetailIdValidator validator) {
        // VideoDetailsPresenter.favorite subscribes only after the validator's checkInput passes.
        return repository.recordPlay(4, validator.getArticleId());
    }
}
