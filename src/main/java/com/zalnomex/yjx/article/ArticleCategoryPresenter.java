/*
 * Presenter that subscribes to the category loader and forwards each emitted list to the attached
 * view. It keeps no list of its own, and each loadCategories call starts a new subscription
 * through the loader with the shared no-validation request.
 */
package com.zalnomex.yjx.article;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.BasePresenter;
import rx.Subscriber;
import com.zalnomex.yjx.data.article.ArticleCategory;

import java.util.List;

public class ArticleCategoryPresenter extends MvpBasePresenter<ArticleCategoryContract.CategoryView>
        implements ArticleCategoryContract.CategoryPresenter {

    ArticleCategoryLoader categoryLoader;

    public ArticleCategoryPresenter(ArticleCategoryLoader categoryLoader) {
        this.categoryLoader = categoryLoader;
    }

    @Override
    public void loadCategories() {
        categoryLoader.subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // Emissions arrive untyped, so each one is cast to a category list; an item of any
                // other type would throw ClassCastException here.
                deliverCategories((List<ArticleCategory>) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            public void deliverCategories(List<ArticleCategory> categories) {
                // The view can detach before the result arrives, and without this check getView()
                // would give null.
                if (isViewAttached()) {
                    getView().showCategories(categories);
                }
            }
        }, BasePresenter.NoValidation.INSTANCE);
    }
}
