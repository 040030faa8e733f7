/*
 * Use case that emits the article categories from the repository; it needs no input, so its
 * request type is the no-validation marker.
 */
package com.zalnomex.yjx.article;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class ArticleCategoryLoader extends BasePresenter<BasePresenter.NoValidation> {

    ArticleRepository repository;

    public ArticleCategoryLoader(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(BasePresenter.NoValidation request) {
        // The request argument is not read, so every subscription makes the same repository call.
        return repository.getCategories();
    }

}
